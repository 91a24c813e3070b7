/*
 * Dialog handler that removes the current user from a group on both sides of the database, then
 * goes back to the groups screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixvevia.locate.ui.Grp_location;

public class GroupLeaveClickListener implements DialogInterface.OnClickListener {
    public final GroupInviteListener holder;

    public GroupLeaveClickListener(GroupInviteListener groupInviteListener) {
        this.holder = groupInviteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This removes the member entry under the group's "members"; the next line removes the
        // group under users/<phone>/groups. Neither removal is awaited before returnToGroups runs.
        Grp_location.getGroupsRef(this.holder.activity).child("groups").child(this.holder.activity.groupId).child("members").child(this.holder.activity.userPhone).removeValue();
        Grp_location.getRootRef(this.holder.activity).child("users").child(this.holder.activity.userPhone).child("groups").child(this.holder.activity.groupId).removeValue();
        this.holder.activity.returnToGroups();
    }
}
