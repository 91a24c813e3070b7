/*
 * Progress callback for Chat_box uploads: each snapshot rewrites the loading dialog's message as a
 * whole-number percentage of the bytes sent.
 */
package unnamed;

import com.ixvevia.locate.ui.Chat_box;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

/** Shows how much of an upload is done in the loading dialog. */
public class UploadProgressListener implements OnProgressListener<UploadTask.TaskSnapshot> {
    public final Chat_box chatBox;

    public UploadProgressListener(Chat_box chatBox) {
        this.chatBox = chatBox;
    }

    @Override
    public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
        // A total of 0 is raised to 1 so the division never divides by zero. The multiply by 100
        // happens first, in long math: 512 of 2048 bytes gives 51200 / 2048 = 25%.
        long total = Math.max(1, taskSnapshot.getTotalByteCount());
        Chat_box.getLoadingDialog(chatBox).setMessage("Uploaded " + 100 * taskSnapshot.getBytesTransferred() / total + "%");
    }
}
