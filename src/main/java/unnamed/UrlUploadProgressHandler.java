package unnamed;

import android.app.ProgressDialog;

import com.ixvevia.locate.ui.Grp_Details;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

public class UrlUploadProgressHandler implements OnProgressListener<UploadTask.TaskSnapshot> {
    public final Grp_Details details;
    public final ProgressDialog progressDialog;

    public UrlUploadProgressHandler(Grp_Details details, ProgressDialog progressDialog) {
        this.details = details;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
        double progress = (100.0 * taskSnapshot.getBytesTransferred()) / Math.max(1, taskSnapshot.getTotalByteCount());
        progressDialog.setMessage("Uploaded " + (int) progress + "%");
    }
}
