/*
 * Turns each progress report of a gallery photo upload into a whole-percent message on the
 * progress dialog shared with the group-creation screen.
 */
package unnamed;

import android.app.ProgressDialog;

import com.ixvevia.locate.frgm.Group_create;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

public class GalleryUploadProgressListener implements OnProgressListener<UploadTask.TaskSnapshot> {
    public final Group_create fragment;
    public final ProgressDialog progressDialog;

    public GalleryUploadProgressListener(Group_create fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
        // Math.max(1, ...) keeps the divisor at least 1, so a zero total gives 0% rather than NaN;
        // for example, 512 of 2048 bytes gives 25.0.
        double progress = (100.0 * taskSnapshot.getBytesTransferred()) / Math.max(1, taskSnapshot.getTotalByteCount());
        // The int cast truncates, so 99.9 shows as 99%.
        progressDialog.setMessage("Uploaded " + (int) progress + "%");
    }
}
