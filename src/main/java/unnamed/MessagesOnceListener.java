package unnamed;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.Chat_box;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Loads the stored conversation in one pass when the screen opens. MessageChildListener then
 * skips the keys already listed and adds only the messages that come later.
 */
public class MessagesOnceListener implements ValueEventListener {
    public final Chat_box chatBox;

    public MessagesOnceListener(Chat_box chatBox) {
        this.chatBox = chatBox;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        for (DataSnapshot message : dataSnapshot.getChildren()) {
            MessageChildListener.add(chatBox, message);
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
