package unnamed;

import android.app.ProgressDialog;

import com.ixvevia.locate.ui.Grp_Details;

/** The camera photo's upload progress, shown as the gallery image's is. */
public class UrlUploadProgressHandler extends UploadProgressListener2 {

    public UrlUploadProgressHandler(Grp_Details owner, ProgressDialog progressDialog) {
        super(owner, progressDialog);
    }
}
