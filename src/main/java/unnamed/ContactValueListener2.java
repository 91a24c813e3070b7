package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.Chat_box;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Reads the partner's entry for this user (users/<partner>/Contact/<me>). When the partner has
 * blocked this user, the message bar is hidden and the blocked notice shows instead.
 */
public class ContactValueListener2 implements ValueEventListener {
    public final Chat_box chatBox;

    public ContactValueListener2(Chat_box chatBox) {
        this.chatBox = chatBox;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        boolean blocked = "Blocked".equals(String.valueOf(dataSnapshot.getValue()));
        chatBox.blockedLayout.setVisibility(blocked ? View.GONE : View.VISIBLE);
        chatBox.blockText.setVisibility(blocked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
