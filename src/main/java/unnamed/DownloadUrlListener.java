package unnamed;

import android.net.Uri;

import com.ixvevia.locate.frgm.Group_create;
import com.ixvevia.locate.ui.Grp_Details;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Receives the download URL of an uploaded group photo. From Group_create (gallery) it is kept for
 * the group about to be created; from Grp_Details it becomes the group's image at once.
 */
public class DownloadUrlListener implements OnSuccessListener<Uri> {
    public final UploadSuccessListener createSource;
    public final UploadSuccessListener5 detailsSource;

    public DownloadUrlListener(UploadSuccessListener source) {
        this.createSource = source;
        this.detailsSource = null;
    }

    public DownloadUrlListener(UploadSuccessListener5 source) {
        this.createSource = null;
        this.detailsSource = source;
    }

    @Override
    public void onSuccess(Uri uri) {
        if (createSource != null) {
            Group_create.setDownloadUrl(createSource.fragment, uri.toString());
        } else {
            Grp_Details details = detailsSource.details;
            Grp_Details.getGroupsRef(details).child("groups").child(details.groupId).child("image").setValue(uri.toString());
        }
    }
}
