/*
 * On tap, lists the group's current members, opens Add_group_Member with the group id, name and
 * that list, and closes the details screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixvevia.locate.data.ContactList;
import com.ixvevia.locate.ui.Add_group_Member;
import com.ixvevia.locate.ui.Grp_Details;

import java.util.ArrayList;

public class AddMemberClickListener3 implements View.OnClickListener {
    public final Grp_Details details;

    public AddMemberClickListener3(Grp_Details details) {
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        // "selected" carries the numbers already in the group, which the picker marks as added.
        ArrayList<String> current = new ArrayList<>();
        // The value passed for each member is its getName() result, in the members' order.
        for (ContactList member : details.members) current.add(member.getName());
        Intent intent = new Intent(details, Add_group_Member.class);
        intent.putExtra("group_id", details.groupId);
        intent.putExtra("group_name", details.groupName);
        intent.putStringArrayListExtra("selected", current);
        details.finish();
        details.startActivity(intent);
    }
}
