package unnamed;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.Chat_box;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/** Shows the partner's activity (users/<partner>/Mode/Activity) as the mode icon. */
public class ModeValueListener implements ValueEventListener {
    public final Chat_box chatBox;

    public ModeValueListener(Chat_box chatBox) {
        this.chatBox = chatBox;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        Object activity = dataSnapshot.child("Activity").getValue();
        // Without a stored activity the icon keeps what the layout shows.
        if (activity instanceof Long) {
            Chat_box.setActivityIcon(chatBox, ((Long) activity).intValue());
            chatBox.modeIcon.setImageResource(Chat_box.getActivityIcon(chatBox));
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
