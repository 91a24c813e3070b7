/*
 * Send-button handler for the chat screen. In a blocked chat it refuses to send and offers an
 * Unblock dialog. Blank input is refused with a toast. Otherwise it takes a new push key and
 * writes one message map under that key in both the sender's and the partner's message references.
 * It then replaces a notification entry under the partner's user node, keyed by the sender's
 * phone, and finally clears the input and refreshes the list.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.ixvevia.locate.ui.Chat_box;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;

public class SendClickListener implements View.OnClickListener {

    public final Chat_box chatBox;

    public SendClickListener(Chat_box chatBox) {
        this.chatBox = chatBox;
    }

    @Override
    public void onClick(View view) {
        // A blockStatus of "Blocked" marks a blocked chat, and nothing is sent unless the user
        // picks Unblock.
        if (this.chatBox.blockStatus.equals("Blocked")) {
            new AlertDialog.Builder(this.chatBox).setMessage("Unblock to send message").setPositiveButton("Unblock", new UnblockClickListener(this)).setNegativeButton("Cancel", null).show();
            return;
        }
        // The trimmed input is stored through setMessageText, and that stored value is what the
        // writes below send.
        Chat_box.setMessageText(this.chatBox, Chat_box.getMessageInput(this.chatBox).getText().toString().trim());
        // Because the text is trimmed first, input made only of spaces counts as blank.
        if (Chat_box.getMessageText(this.chatBox).length() == 0) {
            Toast.makeText(this.chatBox, "Blank Messsage Can't be sent", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap hashMap = new HashMap();
        // push() creates the key on the client without a round trip to the server, so the sender's
        // copy and the partner's copy share one key.
        Chat_box.setMessageKey(this.chatBox, Chat_box.getMessagesRef(this.chatBox).push().getKey());
        Chat_box.getRootRef(this.chatBox).child("Chats").updateChildren(hashMap);
        hashMap.clear();
        DatabaseReference child = Chat_box.getMessagesRef(this.chatBox).child(Chat_box.getMessageKey(this.chatBox));
        hashMap.put("msg", Chat_box.getMessageText(this.chatBox));
        hashMap.put("type", "text");
        // The database replaces ServerValue.TIMESTAMP with its own clock time when it writes, so
        // message times do not depend on the device clock.
        hashMap.put("time", ServerValue.TIMESTAMP);
        hashMap.put("from", Chat_box.getCurrentUserPhone(this.chatBox));
        child.updateChildren(hashMap);
        Chat_box.getPartnerMessagesRef(this.chatBox).child(Chat_box.getMessageKey(this.chatBox)).updateChildren(hashMap);
        HashMap hashMap2 = new HashMap();
        hashMap2.put("msg", Chat_box.getMessageText(this.chatBox));
        hashMap2.put("from", Chat_box.getCurrentUserPhone(this.chatBox));
        hashMap2.put("groupid", Chat_box.getGroupId(this.chatBox));
        hashMap2.put("type", "message");
        hashMap2.put("time", ServerValue.TIMESTAMP);
        // setValue replaces the whole node, so only the newest message from this sender is left
        // there for the partner.
        Chat_box.setNotificationRef(this.chatBox, Chat_box.getDatabaseRef(this.chatBox).child("users").child(this.chatBox.partnerPhone).child("notification").child(Chat_box.getCurrentUserPhone(this.chatBox)));
        Chat_box.getNotificationRef(this.chatBox).setValue(hashMap2);
        // The database writes run asynchronously, so the input is cleared and the list refreshed
        // without waiting for them to finish.
        Chat_box.getMessageInput(this.chatBox).setText("");
        Chat_box.getMessageAdapter(this.chatBox).notifyDataSetChanged();
    }
}
