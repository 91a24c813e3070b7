/*
 * Cancelling a dialog from the Allowed_By fragment acts as the Back key on that fragment's
 * activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixvevia.locate.frgm.Allowed_By;

public class AllowedByCancelListener implements DialogInterface.OnCancelListener {

    public final Allowed_By fragment;

    public AllowedByCancelListener(Allowed_By fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Needs the fragment still attached when the dialog is cancelled.
        this.fragment.getActivity().onBackPressed();
    }
}
