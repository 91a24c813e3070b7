/*
 * Gives a contact row the same pick-or-unpick behaviour on a long press by passing it to the
 * inherited onClick.
 */
package unnamed;

import android.view.View;

import com.ixvevia.locate.adpt.App_contact_Adapter;
import com.ixvevia.locate.data.user;

/** A long press picks or unpicks, as a tap does. */
public class MemberAddLongClickListener extends MemberAddClickListener implements View.OnLongClickListener {

    public MemberAddLongClickListener(App_contact_Adapter adapter, user user, int free, int position, App_contact_Adapter.ContactViewHolder holder) {
        super(adapter, user, free, position, holder);
    }

    @Override
    public boolean onLongClick(View view) {
        onClick(view);
        // Returning true marks the long press as handled, so no ordinary click follows it.
        return true;
    }
}
