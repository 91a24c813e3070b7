package unnamed;

import com.ixvevia.locate.ui.Chat_box;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.ServerValue;
import com.google.firebase.storage.UploadTask;

import java.util.HashMap;
import java.util.Map;

/**
 * The map snapshot of a picked place is stored. Called again with its download URL, it writes a
 * location message (the snapshot as msg, the place as "lat/lng: (a,b)") to both copies.
 */
public class LocationUploadSuccessListener implements OnSuccessListener<Object> {
    public final Chat_box chatBox;
    public final String location;

    public LocationUploadSuccessListener(Chat_box chatBox, String location) {
        this.chatBox = chatBox;
        this.location = location;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof UploadTask.TaskSnapshot) {
            ((UploadTask.TaskSnapshot) result).getStorage().getDownloadUrl().addOnSuccessListener(this);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        Chat_box.setMessageKey(chatBox, Chat_box.getMessagesRef(chatBox).push().getKey());
        map.put("msg", result.toString());
        map.put("type", "location");
        map.put("location", location);
        map.put("time", ServerValue.TIMESTAMP);
        map.put("from", Chat_box.getCurrentUserPhone(chatBox));
        Chat_box.getMessagesRef(chatBox).child(Chat_box.getMessageKey(chatBox)).updateChildren(map);
        Chat_box.getPartnerMessagesRef(chatBox).child(Chat_box.getMessageKey(chatBox)).updateChildren(map);
        Chat_box.getLoadingDialog(chatBox).dismiss();
    }
}
