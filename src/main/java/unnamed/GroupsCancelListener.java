package unnamed;

import android.content.DialogInterface;

import com.ixvevia.locate.ui.Groups;

public class GroupsCancelListener implements DialogInterface.OnCancelListener {
    public final Groups groups;

    public GroupsCancelListener(Groups groups) {
        this.groups = groups;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Backing out of the loading spinner also leaves the screen.
        dialog.dismiss();
        groups.onBackPressed();
    }
}
