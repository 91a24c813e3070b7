package unnamed;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.Chat_box;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Reads this user's own entry for the partner (users/<me>/Contact/<partner>) into blockStatus:
 * "Blocked" when this user has blocked them, which SendClickListener checks; "null" when absent.
 */
public class PartnerProfileListener implements ValueEventListener {
    public final Chat_box chatBox;

    public PartnerProfileListener(Chat_box chatBox) {
        this.chatBox = chatBox;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        chatBox.blockStatus = String.valueOf(dataSnapshot.getValue());
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
