/*
 * Cancel listener for a dialog: when the dialog is cancelled, it runs a back press on the activity
 * that hosts the fragment.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixvevia.locate.frgm.Allowed_to;

public class BackPressListener implements DialogInterface.OnCancelListener {

    public final Allowed_to fragment;

    public BackPressListener(Allowed_to fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The fragment must still be attached, because getActivity() gives null once it has been
        // detached.
        this.fragment.getActivity().onBackPressed();
    }
}
