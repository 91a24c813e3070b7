package unnamed;

import android.net.Uri;

import com.ixvevia.locate.frgm.Group_create;
import com.google.android.gms.tasks.OnSuccessListener;

public class UploadUrlSuccessListener implements OnSuccessListener<Uri> {
    public final UploadSuccessListener3 source;

    public UploadUrlSuccessListener(UploadSuccessListener3 source) {
        this.source = source;
    }

    @Override
    public void onSuccess(Uri uri) {
        // The camera photo's URL is stored as the image of the group about to be created.
        Group_create.setDownloadUrl(source.fragment, uri.toString());
    }
}
