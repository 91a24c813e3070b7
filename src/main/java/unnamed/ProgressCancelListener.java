package unnamed;

import android.content.DialogInterface;

import com.ixvevia.locate.ui.Emergency_contats;

public class ProgressCancelListener implements DialogInterface.OnCancelListener {

    public final Emergency_contats page;

    public ProgressCancelListener(Emergency_contats page) {
        this.page = page;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the spinner with back leaves the page, as a back press does.
        page.onBackPressed();
    }
}
