/*
 * Updates the chat title bar from the partner's user node each time that node changes. The image
 * child goes to partnerImageUrl and Glide, and the active child toggles the online dot.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ixvevia.locate.R;
import com.ixvevia.locate.ui.Chat_box;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Shows the partner's profile picture and whether they are online. The picture's address is kept
 * in partnerImageUrl for the profile screen that PicNameClickListener opens.
 */
public class ProfileValueListener3 implements ValueEventListener {
    public final Chat_box chatBox;

    public ProfileValueListener3(Chat_box chatBox) {
        this.chatBox = chatBox;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        Object image = dataSnapshot.child("image").getValue();
        // A missing image leaves partnerImageUrl null, and the image view then shows the account
        // placeholder.
        chatBox.partnerImageUrl = image == null ? null : image.toString();
        Glide.with(chatBox.getApplicationContext()).load(chatBox.partnerImageUrl).placeholder(R.drawable.account)
                .into(Chat_box.getProfileImage(chatBox));
        // Only the exact text "Online" counts; a missing child becomes "null" and hides the dot.
        boolean online = "Online".equals(String.valueOf(dataSnapshot.child("active").getValue()));
        Chat_box.getActiveIndicator(chatBox).setVisibility(online ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
