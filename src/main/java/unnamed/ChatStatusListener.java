/*
 * Each change of the partner's user node updates three parts of one row. The activity icon goes
 * through the adapter's shared activityIcon field, which updateActivityIcon fills just before it
 * is read.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ixvevia.locate.R;
import com.ixvevia.locate.adpt.Chats_Adapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Shows a chat partner's state on their row (users/<partner>): the activity icon from
 * Mode/Activity, the profile picture and the online badge from profile.
 */
public class ChatStatusListener implements ValueEventListener {
    public final Chats_Adapter adapter;
    public final Chats_Adapter.ChatViewHolder holder;

    public ChatStatusListener(Chats_Adapter adapter, Chats_Adapter.ChatViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        Object activity = dataSnapshot.child("Mode").child("Activity").getValue();
        // Only a Long value changes the icon; any other value leaves the icon from before, where
        // AuthUserValueListener hides it instead.
        if (activity instanceof Long) {
            adapter.updateActivityIcon(((Long) activity).intValue());
            holder.modeIcon.setImageResource(adapter.activityIcon);
        }
        Object image = dataSnapshot.child("profile").child("image").getValue();
        // Without an image the view keeps whatever it last showed.
        if (image != null) {
            Glide.with(Chats_Adapter.getContext(adapter).getApplicationContext()).load(image.toString())
                    .placeholder(R.drawable.account).into(holder.profileImage);
        }
        // String.valueOf makes a missing value "null", so the badge shows only for the exact text
        // "Online".
        boolean online = "Online".equals(String.valueOf(dataSnapshot.child("profile").child("active").getValue()));
        holder.activeBadge.setVisibility(online ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
