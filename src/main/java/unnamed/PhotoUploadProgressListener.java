package unnamed;

import android.app.ProgressDialog;

import com.ixvevia.locate.frgm.Group_create;

/** The camera photo's upload progress, shown as the gallery image's is. */
public class PhotoUploadProgressListener extends GalleryUploadProgressListener {

    public PhotoUploadProgressListener(Group_create owner, ProgressDialog progressDialog) {
        super(owner, progressDialog);
    }
}
