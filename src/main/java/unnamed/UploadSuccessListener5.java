/*
 * When a group details upload finishes, asks the storage reference for its download URL, closes
 * the progress dialog and shows a confirmation toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ixvevia.locate.ui.Grp_Details;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

public class UploadSuccessListener5 implements OnSuccessListener<UploadTask.TaskSnapshot>{
    public final ProgressDialog progressDialog;
    public final Grp_Details details;
    public UploadSuccessListener5(Grp_Details details , ProgressDialog progressDialog)
    {
        this.details = details;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        // The URL lookup is a task whose listener runs later, so the dialog closes and the toast
        // shows before DownloadUrlListener receives the URL.
        details.storageRef.getDownloadUrl().addOnSuccessListener(new DownloadUrlListener(this));

        // Dismiss dialog
        progressDialog.dismiss();
        Toast.makeText(details.getApplicationContext(), "File Uploaded ", Toast.LENGTH_LONG).show();
    }
}
