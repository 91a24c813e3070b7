/*
 * Each tap goes once over the picked members. It writes three database values per member and
 * records each member in the owner's added list, then returns to the previous screen.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.ixvevia.locate.ui.Add_group_Member;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Invites the picked contacts into the group as Group_create's CreateGroupClickListener does: the
 * member entry "invited", the group under the contact's groups, and an invite notification.
 */
public class AddMemberClickListener4 implements View.OnClickListener {
    public final Add_group_Member owner;

    public AddMemberClickListener4(Add_group_Member owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Resolves the group's node from its id on each tap and stores it on the owner for the
        // writes below.
        Add_group_Member.setGroupRef(owner, Add_group_Member.getGroupsDatabase(owner).child("groups").child(Add_group_Member.getGroupId(owner)));
        // Each selected element is cast to String, so the selection must hold only phone-number
        // strings.
        for (Object number : Add_group_Member.getSelectedMembers(owner)) {
            Add_group_Member.getGroupRef(owner).child("members").child((String) number).setValue("invited");
            DatabaseReference contact = owner.Users_ref.child((String) number);
            // The contact's groups entry maps the group id to its title.
            contact.child("groups").child(Add_group_Member.getGroupId(owner)).setValue(Add_group_Member.getGroupTitle(owner));
            Map<String, Object> params = new HashMap<>();
            params.put("msg", " invite you to join " + Add_group_Member.getGroupTitle(owner) + " group");
            params.put("from", Add_group_Member.getUserPhone(owner));
            params.put("groupid", Add_group_Member.getGroupId(owner));
            params.put("type", "invitaion");
            // The server replaces this with its own time in milliseconds when the write lands.
            params.put("time", ServerValue.TIMESTAMP);
            // Keyed by the sender's phone, so a later invite from the same sender overwrites this
            // contact's earlier notification.
            contact.child("notification").child(Add_group_Member.getUserPhone(owner)).setValue(params);
            // The writes above are not awaited; the toast and the return happen without knowing
            // whether they succeeded.
            Add_group_Member.getAddedMembers(owner).add(number);
        }
        Toast.makeText(owner, "Members added", Toast.LENGTH_SHORT).show();
        // Back to the group's details, which read the members again.
        owner.onBackPressed();
    }
}
