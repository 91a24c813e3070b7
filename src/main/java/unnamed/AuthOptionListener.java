/*
 * Acts on the confirm button of an access-options dialog, using the choice held in a shared
 * one-element array that the dialog updates while the user picks. Choices 0 and 1 both add the
 * user to the authenticated list through the adapter's navigator with the "auth" tag. Choice 2
 * opens the place dialog, and any other value shows a custom toast at the top centre asking for a
 * choice.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Toast;

import com.ixvevia.locate.adpt.Auth_Adapter;

/**
 * Dialog click listener for access options
 */
public class AuthOptionListener implements DialogInterface.OnClickListener {

    public final Auth_Adapter adapter;
    /**
     * Only index 0 is read; the array lets the dialog's selection listener change the choice after
     * this listener is built.
     */
    public final int[] selection;
    public final String userId;
    public final String[] values;

    public AuthOptionListener(Auth_Adapter adapter, int[] selection, String userId, String[] values) {
        this.adapter = adapter;
        this.selection = selection;
        this.userId = userId;
        this.values = values;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        if (selection[0] == 0 || selection[0] == 1) {
            Auth_Adapter.getNavigator(adapter).addtoauthenticated(userId, Auth_Adapter.getContext(adapter),
                    values[0], "auth");
        } else if (selection[0] == 2) {
            Auth_Adapter.openPlaceDialog(adapter, userId, values[0]);
        } else {
            adapter.toastMessage.setText("Please Select any Option");
            Toast toast = new Toast(Auth_Adapter.getContext(adapter));
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.setView(Auth_Adapter.getToastView(adapter));
            toast.show();
        }
        // Runs after every branch, including the no-choice toast, so the list redraws after each
        // confirm.
        adapter.notifyDataSetChanged();
    }
}
