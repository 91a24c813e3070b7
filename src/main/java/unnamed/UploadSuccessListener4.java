/*
 * When an upload succeeds, asks storageRef for its download URL and registers a
 * DownloadUrlSuccessListener, built with this object, to receive the result. Only the success path
 * is handled here.
 */
package unnamed;

import com.ixvevia.locate.ui.Chat_box;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

public class UploadSuccessListener4 implements OnSuccessListener<UploadTask.TaskSnapshot> {
    public final StorageReference storageRef;
    public final Chat_box chatBox;
    public UploadSuccessListener4(Chat_box chatBox, StorageReference storageRef) {
        this.chatBox = chatBox; this.storageRef = storageRef;
    }
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                storageRef.getDownloadUrl().addOnSuccessListener(new DownloadUrlSuccessListener(this));
            }

        }
