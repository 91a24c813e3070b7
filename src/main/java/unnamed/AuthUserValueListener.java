/*
 * Keeps a row's picture and mode icon in step with the person's user node. Each change loads the
 * profile image through Glide and turns the numeric activity mode into an icon through the
 * adapter. The adapter's activityIcon field is set by updateActivityIcon and read straight after,
 * so the two calls must stay together.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ixvevia.locate.R;
import com.ixvevia.locate.adpt.Auth_Adapter;

/**
 * Follows a By row's user node (users/<number>): their picture (profile/image) and their activity
 * mode (Mode/Activity, as Location_update saves it) as the row's mode icon.
 */
public class AuthUserValueListener implements ValueEventListener {

    public final Auth_Adapter adapter;
    public final Auth_Adapter.AuthViewHolder holder;

    public AuthUserValueListener(Auth_Adapter adapter, Auth_Adapter.AuthViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        Object image = dataSnapshot.child("profile").child("image").getValue();
        // An image equal to the placeholder's resource id as text means no picture was uploaded,
        // so the row keeps what it already shows.
        if (image != null && !image.toString().equals(String.valueOf(R.drawable.account))) {
            // Loading through the application context ties the request to the app's lifecycle
            // rather than to the activity's.
            Glide.with(Auth_Adapter.getContext(adapter).getApplicationContext()).load(image.toString())
                    .placeholder(R.drawable.account).into(holder.profileImage);
        }
        Object mode = dataSnapshot.child("Mode").child("Activity").getValue();
        // The database returns whole numbers as Long, which this Number check accepts; a missing
        // or non-numeric mode hides the icon.
        if (mode instanceof Number) {
            adapter.updateActivityIcon(((Number) mode).intValue());
            holder.modeIcon.setImageResource(adapter.activityIcon);
            holder.modeIcon.setVisibility(View.VISIBLE);
        } else {
            holder.modeIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
