package unnamed;

import com.ixvevia.locate.ui.Chat_box;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

/**
 * The video's thumbnail is stored: its URL goes to ChatImageUploadListener, which sends the video
 * message. messageType holds the video's URL.
 */
public class ChatUploadCompleteListener implements OnSuccessListener<UploadTask.TaskSnapshot> {
    public final DownloadUrlSuccessListener parent;
    public final String messageType;

    public ChatUploadCompleteListener(DownloadUrlSuccessListener parent, String messageType) {
        this.parent = parent;
        this.messageType = messageType;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        taskSnapshot.getStorage().getDownloadUrl().addOnSuccessListener(new ChatImageUploadListener(this));
        Chat_box.getLoadingDialog(parent.outer.chatBox).dismiss();
    }
}
