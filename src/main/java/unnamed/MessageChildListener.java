package unnamed;

import androidx.annotation.NonNull;

import com.ixvevia.locate.data.Messages;
import com.ixvevia.locate.ui.Chat_box;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the screen's messages in step with this user's copy of the conversation. The messages and
 * their keys are kept at the same index in the two lists.
 */
public class MessageChildListener implements ChildEventListener {
    public final Chat_box chatBox;

    public MessageChildListener(Chat_box chatBox) {
        this.chatBox = chatBox;
    }

    /** Appends one stored message, unless its key is already listed. */
    public static void add(Chat_box chatBox, DataSnapshot snapshot) {
        if (Chat_box.getMessageKeys(chatBox).contains(snapshot.getKey())) return;
        Chat_box.getMessageKeys(chatBox).add(snapshot.getKey());
        Chat_box.getMessages(chatBox).add(toMessage(snapshot));
        Chat_box.getMessageAdapter(chatBox).notifyItemInserted(Chat_box.getMessages(chatBox).size() - 1);
    }

    /** The stored fields msg, type, from, video, location; the server time is shown as hh:mm. */
    public static Messages toMessage(DataSnapshot snapshot) {
        Messages message = new Messages();
        message.setMessage(String.valueOf(snapshot.child("msg").getValue()));
        message.setType(String.valueOf(snapshot.child("type").getValue()));
        message.setFrom(String.valueOf(snapshot.child("from").getValue()));
        message.setVideo((String) snapshot.child("video").getValue());
        message.setLocation((String) snapshot.child("location").getValue());
        Object time = snapshot.child("time").getValue();
        message.setTime(time instanceof Long ? new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date((Long) time)) : "");
        return message;
    }

    @Override
    public void onChildAdded(@NonNull DataSnapshot snapshot, String previousChildName) {
        add(chatBox, snapshot);
    }

    @Override
    public void onChildChanged(@NonNull DataSnapshot snapshot, String previousChildName) {
        int index = Chat_box.getMessageKeys(chatBox).indexOf(snapshot.getKey());
        if (index >= 0 && index < Chat_box.getMessages(chatBox).size()) {
            Chat_box.getMessages(chatBox).set(index, toMessage(snapshot));
            Chat_box.getMessageAdapter(chatBox).notifyItemChanged(index);
        }
    }

    @Override
    public void onChildRemoved(@NonNull DataSnapshot snapshot) {
        int index = Chat_box.getMessageKeys(chatBox).indexOf(snapshot.getKey());
        if (index < 0) return;
        Chat_box.getMessageKeys(chatBox).remove(index);
        // A message deleted on this screen has already left the message list (ChatDeleteDialogListener),
        // which is then shorter than the key list; otherwise it goes now.
        if (Chat_box.getMessages(chatBox).size() > Chat_box.getMessageKeys(chatBox).size()) {
            Chat_box.getMessages(chatBox).remove(index);
            Chat_box.getMessageAdapter(chatBox).notifyDataSetChanged();
        }
    }

    @Override
    public void onChildMoved(@NonNull DataSnapshot snapshot, String previousChildName) {
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
    }
}
