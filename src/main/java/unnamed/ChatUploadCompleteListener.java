/*
 * Runs when the thumbnail upload finishes. It asks Storage for the file's download URL and closes
 * the chat screen's loading dialog. The video URL from the earlier step is kept here so that
 * ChatImageUploadListener can reach it through this object.
 */
package unnamed;

import com.ixvevia.locate.ui.Chat_box;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

/**
 * The video's thumbnail is stored: its URL goes to ChatImageUploadListener, which sends the video
 * message.
 */
public class ChatUploadCompleteListener implements OnSuccessListener<UploadTask.TaskSnapshot> {
    public final DownloadUrlSuccessListener parent;
    public final String videoUrl;

    public ChatUploadCompleteListener(DownloadUrlSuccessListener parent, String videoUrl) {
        this.parent = parent;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        taskSnapshot.getStorage().getDownloadUrl().addOnSuccessListener(new ChatImageUploadListener(this));
        // The dialog closes as soon as the URL is requested, not when the URL arrives.
        Chat_box.getLoadingDialog(parent.outer.chatBox).dismiss();
    }
}
