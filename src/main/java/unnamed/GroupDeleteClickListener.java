/*
 * Dialog button handler that deletes a group. It first removes the group id from each member's
 * groups node under users. It then removes the group itself under the groups reference. Last, it
 * finishes the detail screen and starts Groups with CLEAR_TOP.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixvevia.locate.ui.Groups;
import com.ixvevia.locate.ui.Grp_Details;

public class GroupDeleteClickListener implements DialogInterface.OnClickListener {
    public final DeleteGroupClickListener wrapper;

    public GroupDeleteClickListener(DeleteGroupClickListener deleteGroupClickListener) {
        this.wrapper=deleteGroupClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        for (int j = 0; j< wrapper.details.members.size(); j++) {

            // Member nodes are keyed by getName(), so each member's name must match their key
            // under users.
            wrapper.details.rootRef.child("users").child(wrapper.details.members.get(j).getName()).child("groups").child(wrapper.details.groupId).removeValue();

        }
        Grp_Details.getGroupsRef(wrapper.details).child("groups").child(wrapper.details.groupId).removeValue();

        Intent intent = new Intent(wrapper.details, Groups.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        wrapper.details.finish();
        wrapper.details.startActivity(intent);
    }
}
