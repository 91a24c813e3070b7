package unnamed;

import android.app.ProgressDialog;

import com.ixvevia.locate.ui.Grp_Details;

/** The camera photo's upload failed: handled as the gallery image's is. */
public class UrlUploadFailureHandler extends UploadFailureHandler {

    public UrlUploadFailureHandler(Grp_Details owner, ProgressDialog progressDialog) {
        super(owner, progressDialog);
    }
}
