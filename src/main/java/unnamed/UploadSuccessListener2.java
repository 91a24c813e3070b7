package unnamed;

import com.ixvevia.locate.ui.Chat_box;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

/** A picked image is stored: its download URL goes to ImageUploadListener as an image message. */
public class UploadSuccessListener2 implements OnSuccessListener<UploadTask.TaskSnapshot> {
    public final Chat_box chatBox;

    public UploadSuccessListener2(Chat_box chatBox) {
        this.chatBox = chatBox;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        taskSnapshot.getStorage().getDownloadUrl().addOnSuccessListener(new ImageUploadListener(new ChatHolder(chatBox)));
        Chat_box.getLoadingDialog(chatBox).dismiss();
    }
}
