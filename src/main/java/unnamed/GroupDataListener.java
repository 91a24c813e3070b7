/*
 * Fills the group details screen from one group node. It sets the name, rebuilds the member list
 * from the members children, and compares the signed-in phone with Createdby. That one test picks
 * which of the delete and leave views is visible and the mode string the new members adapter gets.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvevia.locate.adpt.Members_adapter;
import com.ixvevia.locate.data.ContactList;
import com.ixvevia.locate.ui.Grp_Details;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Shows the group's name and members. The creator may remove members and delete the group; the
 * others see the members only and may leave.
 */
public class GroupDataListener implements ValueEventListener {
    public final Grp_Details details;

    public GroupDataListener(Grp_Details details) {
        this.details = details;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // String.valueOf turns a missing name into the text "null", which is then shown.
        details.groupName = String.valueOf(dataSnapshot.child("name").getValue());
        details.nameView.setText(details.groupName);
        // The list is cleared first, so a later change to the node does not append the members
        // twice.
        details.members.clear();
        for (DataSnapshot member : dataSnapshot.child("members").getChildren()) {
            // Each member's key and its stored value go in as a ContactList pair.
            details.members.add(new ContactList(member.getKey(), String.valueOf(member.getValue())));
        }
        // A missing Createdby becomes "null", which matches no real phone, so the user then gets
        // the leave option.
        boolean creator = Grp_Details.getUserPhone(details).equals(String.valueOf(dataSnapshot.child("Createdby").getValue()));
        details.deleteGroupView.setVisibility(creator ? View.VISIBLE : View.GONE);
        details.leaveGroupView.setVisibility(creator ? View.GONE : View.VISIBLE);
        // A new adapter and layout manager are built on every change rather than the old adapter
        // being updated.
        details.membersAdapter = new Members_adapter(details.members, creator ? "info" : "info1", details);
        details.membersList.setLayoutManager(new LinearLayoutManager(details));
        details.membersList.setAdapter(details.membersAdapter);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
