package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixvevia.locate.ui.Grp_location;
import com.ixvevia.locate.ui.History_Page;

public class HistoryButtonListener implements View.OnClickListener {
    public final Grp_location activity;

    public HistoryButtonListener(Grp_location activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // One other member: their history opens at once ("user" is what History_Page reads).
        // More: a list of the members, where a tap (HistoryClickListener2) opens one's history.
        if (activity.contacts.size() == 1) {
            Grp_location.setSelectedMember(activity, activity.contacts.get(0).getName());
            activity.startActivity(new Intent(activity, History_Page.class).putExtra("user", Grp_location.getSelectedMember(activity)));
        } else {
            activity.showMemberPicker(activity.contacts);
        }
    }
}
