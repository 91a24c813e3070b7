/*
 * After a file upload in the group-creation fragment succeeds, requests the download URL from the
 * fragment's storage reference and hands the result to UploadUrlSuccessListener. It then closes
 * the progress dialog and shows a "File Uploaded" toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ixvevia.locate.frgm.Group_create;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

public class UploadSuccessListener3 implements OnSuccessListener<UploadTask.TaskSnapshot> {

    public final Group_create fragment;
    public final ProgressDialog progressDialog;

    public UploadSuccessListener3(Group_create fragment, ProgressDialog progressDialog) {

        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        // The URL request is asynchronous, so the dialog closes and the toast appears before
        // UploadUrlSuccessListener receives the URL.
        Group_create.getStorageRef(fragment).getDownloadUrl().addOnSuccessListener(new UploadUrlSuccessListener(this));
        //dismissing the progress dialog
        progressDialog.dismiss();

        //displaying success toast
        Toast.makeText(fragment.getContext(), "File Uploaded ", Toast.LENGTH_LONG).show();
    }
}
