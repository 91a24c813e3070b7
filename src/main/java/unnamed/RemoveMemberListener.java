/*
 * Handles a tap on a member row's remove button. It reads the member at position in the adapter's
 * contacts, takes the getName value as the phone, and passes it with position to
 * Grp_Details.memberremoved.
 */
package unnamed;

import android.view.View;

import com.ixvevia.locate.adpt.Members_adapter;
import com.ixvevia.locate.ui.Grp_Details;

public class RemoveMemberListener implements View.OnClickListener {
    public final Members_adapter adapter;
    /**
     * Row index into the adapter's contacts, captured at construction and also passed on to
     * memberremoved.
     */
    public final int position;
    public final Members_adapter.MembersViewHolder holder;

    public RemoveMemberListener(Members_adapter adapter, int position, Members_adapter.MembersViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Only the group details screen shows the remove button; it asks before removing.
        String phone = Members_adapter.getContacts(adapter).get(position).getName();
        ((Grp_Details) Members_adapter.getContext(adapter)).memberremoved(phone, position);
    }
}
