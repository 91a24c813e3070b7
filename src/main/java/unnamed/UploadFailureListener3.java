/*
 * Reacts to a failed profile upload by closing the progress dialog and showing a long toast that
 * asks for a retry; the exception is neither shown nor logged.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.MyProfile;
import com.google.android.gms.tasks.OnFailureListener;

public class UploadFailureListener3 implements OnFailureListener {
    public final ProgressDialog progressDialog;
    public final MyProfile profile;
    public UploadFailureListener3(MyProfile profile, ProgressDialog progressDialog){
        this.profile = profile;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(@NonNull Exception e) {

        progressDialog.dismiss();
        Toast
                .makeText(profile.getApplicationContext(),
                        "Uploading Failed , Please try again",
                        Toast.LENGTH_LONG)
                .show();
    }
}
