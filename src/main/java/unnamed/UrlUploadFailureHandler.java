package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.Grp_Details;
import com.google.android.gms.tasks.OnFailureListener;

public class UrlUploadFailureHandler implements OnFailureListener {
    public final Grp_Details details;
    public final ProgressDialog progressDialog;

    public UrlUploadFailureHandler(Grp_Details details, ProgressDialog progressDialog) {
        this.details = details;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // The group's stored image is left as it was.
        progressDialog.dismiss();
        Toast.makeText(details.getApplicationContext(), "Failed " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
