/*
 * Runs after a group image upload succeeds. It requests the download URL of the fragment's storage
 * reference, hands the result to a DownloadUrlListener, then closes the progress dialog and shows
 * a toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ixvevia.locate.frgm.Group_create;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

public class UploadSuccessListener implements OnSuccessListener<UploadTask.TaskSnapshot>  {

    public final Group_create fragment;
    public final ProgressDialog progressDialog;

    public UploadSuccessListener(Group_create group_create , ProgressDialog progressDialog){
        this.fragment = group_create;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        // getDownloadUrl is asynchronous, so the dialog is dismissed and the toast shown before
        // the URL arrives.
        Group_create.getStorageRef(fragment).getDownloadUrl().addOnSuccessListener(new DownloadUrlListener(this));
        progressDialog.dismiss();

        Toast.makeText(fragment.getContext(), "File Uploaded ", Toast.LENGTH_LONG).show();

    }
}
