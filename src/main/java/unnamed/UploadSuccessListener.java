package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ixvevia.locate.frgm.Group_create;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

public class UploadSuccessListener implements OnSuccessListener<UploadTask.TaskSnapshot>  {

    public final Group_create crt;
    public final ProgressDialog pd;

    public UploadSuccessListener(Group_create group_create , ProgressDialog progressDialog){
        this.crt = group_create;
        this.pd = progressDialog;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        // The URL is fetched asynchronously, so the dialog closes and the toast shows before
        // DownloadUrlListener runs.
        Group_create.getStorageRef(crt).getDownloadUrl().addOnSuccessListener(new DownloadUrlListener(this));
        pd.dismiss();

        Toast.makeText(crt.getContext(), "File Uploaded ", Toast.LENGTH_LONG).show();

    }
}
