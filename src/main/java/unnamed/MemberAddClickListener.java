/*
 * Toggles one contact's selection on the add-member screen. The contact's phone number is added to
 * or removed from the screen's shared selected list, the user's selected flag is flipped, and only
 * that row is redrawn.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.ixvevia.locate.R;
import com.ixvevia.locate.adpt.App_contact_Adapter;
import com.ixvevia.locate.data.user;
import com.ixvevia.locate.ui.Add_group_Member;

import java.util.ArrayList;

/**
 * Picks or unpicks a contact to add to the group (Add_group_Member's selected members), up to
 * the free places; members already in the group can't be picked.
 */
public class MemberAddClickListener implements View.OnClickListener {

    public final App_contact_Adapter adapter;
    public final user user;
    /**
     * Number of members that may still be added; the whole selected list's size is compared
     * against it.
     */
    public final int free;
    public final int position;
    public final App_contact_Adapter.ContactViewHolder holder;

    public MemberAddClickListener(App_contact_Adapter adapter, user user, int free, int position, App_contact_Adapter.ContactViewHolder holder) {
        this.adapter = adapter;
        this.user = user;
        this.free = free;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // adapter.context must be the Add_group_Member activity, or this cast fails.
        ArrayList selected = Add_group_Member.getSelectedMembers((Add_group_Member) adapter.context);
        // This check comes first, so a member already in the group can be neither picked nor
        // unpicked.
        if (adapter.existingMembers.contains(user.getNumber())) {
            Toast.makeText(adapter.context, R.string.already_added, Toast.LENGTH_SHORT).show();
            return;
        }
        // Unpicking is never limited, and only a new pick is checked against free. With free 2 and
        // two picked, a third tap shows the limit toast; unpicking one then allows another.
        if (user.isSelected()) {
            selected.remove(user.getNumber());
        } else if (selected.size() < free) {
            selected.add(user.getNumber());
        } else {
            // Math.max keeps a negative free from showing as a negative count.
            Toast.makeText(adapter.context, "Only " + Math.max(free, 0) + " more can be added", Toast.LENGTH_SHORT).show();
            return;
        }
        // The flag flips only after the list has changed, so the list and the flag stay in step.
        user.setSelected(!user.isSelected());
        adapter.notifyItemChanged(position);
    }
}
