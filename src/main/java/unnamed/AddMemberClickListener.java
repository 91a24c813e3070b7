package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixvevia.locate.frgm.Allowed_to;
import com.ixvevia.locate.ui.ContactsPage;
import com.ixvevia.locate.ui.Emergency_contats;

/**
 * The empty state's add button: opens the contact picker like the fab, in the owner's mode.
 */
public class AddMemberClickListener implements View.OnClickListener {

    public final Activity activity;
    public final String type;

    public AddMemberClickListener(Emergency_contats page) {
        this.activity = page;
        this.type = "emergency";
    }

    public AddMemberClickListener(Allowed_to fragment) {
        this.activity = fragment.getActivity();
        this.type = "Authenticated_to";
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ContactsPage.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
        activity.finish();
    }
}
