package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixvevia.locate.frgm.Allowed_to;
import com.ixvevia.locate.ui.ContactsPage;
import com.ixvevia.locate.ui.Emergency_contats;

/**
 * Opens the contact picker in the mode of the screen that owns the button: "emergency" for
 * Emergency_contats, "Authenticated_to" for the With tab. The picker returns to that screen.
 */
public class AddContactClickListener implements View.OnClickListener {

    public final Activity activity;
    public final String type;

    public AddContactClickListener(Emergency_contats page) {
        this.activity = page;
        this.type = "emergency";
    }

    public AddContactClickListener(Allowed_to fragment) {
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
