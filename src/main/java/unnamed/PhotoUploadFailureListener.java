package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ixvevia.locate.frgm.Group_create;
import com.google.android.gms.tasks.OnFailureListener;

public class PhotoUploadFailureListener implements OnFailureListener {
    public final Group_create fragment;
    public final ProgressDialog progressDialog;

    public PhotoUploadFailureListener(Group_create fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // The group keeps its default image; downloadUrl stays as it was.
        progressDialog.dismiss();
        Toast.makeText(fragment.getContext(), "Failed " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
