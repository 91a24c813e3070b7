package unnamed;

import android.content.DialogInterface;

import com.ixvevia.locate.ui.Grp_location;

public class GroupAcceptClickListener implements DialogInterface.OnClickListener {
    public final GroupInviteListener holder;

    public GroupAcceptClickListener(GroupInviteListener groupInviteListener) {
        this.holder = groupInviteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Grp_location activity = holder.activity;
        // The user joins, and the group is read again: now "joined", the members are put on the map.
        Grp_location.getGroupsRef(activity).child("groups").child(activity.groupId).child("members").child(activity.userPhone).setValue("joined");
        Grp_location.getGroupsRef(activity).child("groups").child(activity.groupId).addListenerForSingleValueEvent(new GroupInviteListener(activity));
    }
}
