package unnamed;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixvevia.locate.ui.Chat_box;
import com.ixvevia.locate.ui.My_Location;

/**
 * The chosen attachment: camera (request code 4), gallery image (1), video (2), or a place picked
 * in My_Location, which reopens the chat with the map's snapshot.
 */
public class ShareItemClickListener implements DialogInterface.OnClickListener {
    public final ShareDialogClickListener parent;

    public ShareItemClickListener(ShareDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Chat_box chatBox = parent.chatBox;
        if (which == 0) {
            // The camera needs its permission first; the user picks Camera again once it is given.
            if (ContextCompat.checkSelfPermission(chatBox, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(chatBox, new String[]{Manifest.permission.CAMERA}, 4);
            } else {
                chatBox.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 4);
            }
        } else if (which == 1) {
            chatBox.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        } else if (which == 2) {
            chatBox.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), 2);
        } else {
            chatBox.startActivity(new Intent(chatBox, My_Location.class)
                    .putExtra("group_id", Chat_box.getGroupId(chatBox))
                    .putExtra("group_name", Chat_box.getGroupTitle(chatBox))
                    .putExtra("number", chatBox.partnerPhone));
            chatBox.finish();
        }
    }
}
