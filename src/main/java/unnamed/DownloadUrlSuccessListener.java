package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.ixvevia.locate.ui.Chat_box;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

/**
 * A video is stored: a frame of it is uploaded as the thumbnail, and ChatUploadCompleteListener
 * then sends the video message with the video's URL.
 */
public class DownloadUrlSuccessListener implements OnSuccessListener<Uri> {
    public final UploadSuccessListener4 outer;

    public DownloadUrlSuccessListener(UploadSuccessListener4 outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Uri uri) {
        ByteArrayOutputStream thumbnail = new ByteArrayOutputStream();
        try {
            Chat_box.retriveVideoFrameFromVideo(uri.toString()).compress(Bitmap.CompressFormat.JPEG, 50, thumbnail);
        } catch (Throwable e) {
            // Without a frame the thumbnail is empty, and the message shows the placeholder.
            e.printStackTrace();
        }
        // Each video's thumbnail has its own name, so none replaces an earlier video's.
        outer.chatBox.thumbnailRef = FirebaseStorage.getInstance().getReference().child("thumbnails").child(UUID.randomUUID() + ".jpg");
        Chat_box.getThumbnailRef(outer.chatBox).putBytes(thumbnail.toByteArray())
                .addOnSuccessListener(new ChatUploadCompleteListener(this, uri.toString()))
                .addOnFailureListener(new FileUploadFailureListener(outer.chatBox));
    }
}
