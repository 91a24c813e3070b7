/*
 * Runs after an image upload yields its download URI and writes an image message to both message
 * lists of the chat box. A new key is pushed under the messages reference and stored on the chat
 * box. The partner's copy reuses that key, so both entries share one key.
 */
package unnamed;

import android.net.Uri;

import com.ixvevia.locate.ui.Chat_box;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;
import java.util.Map;

public class ImageUploadListener implements OnSuccessListener<Uri> {

    public final ChatHolder ch;

    public ImageUploadListener(ChatHolder chatHolder) {
        this.ch=chatHolder;
    }

    @Override
    public void onSuccess(Uri uri) {

        Map<String, Object> message = new HashMap();

        DatabaseReference messageRef;

        Chat_box.setMessageKey(ch.chatBox, Chat_box.getMessagesRef(ch.chatBox).push().getKey());

        Chat_box.getRootRef(ch.chatBox).updateChildren(message);

        message.clear();
        messageRef = Chat_box.getMessagesRef(ch.chatBox).child(Chat_box.getMessageKey(ch.chatBox));
        message.put("msg", uri.toString());

        message.put("type", "image");
        // ServerValue.TIMESTAMP is replaced with the server's time when written, not the device
        // clock.
        message.put("time", ServerValue.TIMESTAMP);
        message.put("from", Chat_box.getCurrentUserPhone(ch.chatBox));
        messageRef.updateChildren(message);

        // The same map is written again, so the partner copy gets identical fields.
        messageRef = Chat_box.getPartnerMessagesRef(ch.chatBox).child(Chat_box.getMessageKey(ch.chatBox));
        messageRef.updateChildren(message);

    }
}
