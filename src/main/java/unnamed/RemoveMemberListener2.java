/*
 * Confirmation handler that removes a member from a group. It deletes the membership in both
 * places the database records it, then updates the local member list and refreshes the adapter.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixvevia.locate.ui.Grp_Details;

public class RemoveMemberListener2 implements DialogInterface.OnClickListener {

    public final String memberId;

    public final int position;

    public final Grp_Details groupDetails;

    public RemoveMemberListener2(Grp_Details groupDetails, String memberId, int position) {
        this.groupDetails = groupDetails;
        this.memberId = memberId;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The membership is stored once under the group's members and once under the user's
        // groups. Both entries are deleted so that neither side still points to the other.
        Grp_Details.getGroupsRef(this.groupDetails).child("groups").child(this.groupDetails.groupId).child("members").child(this.memberId).removeValue();
        this.groupDetails.rootRef.child("users").child(this.memberId).child("groups").child(this.groupDetails.groupId).removeValue();
        // members first drops the id by value, and then the entry at position is removed. position
        // must still be a valid index after that first removal.
        this.groupDetails.members.remove(this.memberId);
        this.groupDetails.members.remove(this.position);
        this.groupDetails.membersAdapter.notifyDataSetChanged();
    }
}
