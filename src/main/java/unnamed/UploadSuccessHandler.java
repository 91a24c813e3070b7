package unnamed;

import android.app.ProgressDialog;

import com.ixvevia.locate.ui.Grp_Details;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

public class UploadSuccessHandler implements OnSuccessListener<UploadTask.TaskSnapshot> {
    public final Grp_Details details;
    public final ProgressDialog progressDialog;

    public UploadSuccessHandler(Grp_Details details, ProgressDialog progressDialog) {
        this.details = details;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        // A gallery photo ends as a camera photo does: its URL becomes the group's image.
        new UploadSuccessListener5(details, progressDialog).onSuccess(taskSnapshot);
    }
}
