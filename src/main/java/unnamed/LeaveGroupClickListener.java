package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixvevia.locate.ui.Groups;
import com.ixvevia.locate.ui.Grp_Details;

public class LeaveGroupClickListener implements View.OnClickListener {
    public final Grp_Details details;

    public LeaveGroupClickListener(Grp_Details details) {
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        // The same two entries as a removal by the creator: the group's member entry and the
        // user's own entry for the group.
        Grp_Details.getGroupsRef(details).child("groups").child(details.groupId).child("members").child(Grp_Details.getUserPhone(details)).removeValue();
        details.rootRef.child("users").child(Grp_Details.getUserPhone(details)).child("groups").child(details.groupId).removeValue();
        Intent intent = new Intent(details, Groups.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        details.finish();
        details.startActivity(intent);
    }
}
