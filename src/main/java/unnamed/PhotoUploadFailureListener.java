package unnamed;

import android.app.ProgressDialog;

import com.ixvevia.locate.frgm.Group_create;

/** The camera photo's upload failed: handled as the gallery image's is. */
public class PhotoUploadFailureListener extends GalleryUploadFailureListener {

    public PhotoUploadFailureListener(Group_create owner, ProgressDialog progressDialog) {
        super(owner, progressDialog);
    }
}
