/*
 * For one member row, records the member's image URL in the adapter's profileImages list and loads
 * it into that row's view with Glide. The list is padded with empty strings up to the row's
 * position before the set, so rows whose data arrive out of order still land at their own index.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ixvevia.locate.R;
import com.ixvevia.locate.adpt.Members_adapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Shows a member's profile image and keeps its URL in profileImages at the row's position, where
 * MemberClickListener reads it.
 */
public class ProfileImageListener3 implements ValueEventListener {
    public final Members_adapter adapter;
    public final Members_adapter.MembersViewHolder holder;

    public ProfileImageListener3(Members_adapter adapter, Members_adapter.MembersViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // A missing value becomes the text "null" here; it is stored, but not loaded, since
        // exists() is false.
        String image = String.valueOf(dataSnapshot.getValue());
        // getAdapterPosition returns -1 when the holder is not bound to a row, and the URL is then
        // not stored.
        int position = holder.getAdapterPosition();
        if (position >= 0) {
            while (Members_adapter.getProfileImages(adapter).size() <= position) Members_adapter.getProfileImages(adapter).add("");
            Members_adapter.getProfileImages(adapter).set(position, image);
        }
        if (dataSnapshot.exists() && !image.equals(String.valueOf(R.drawable.account))) {
            Glide.with(Members_adapter.getContext(adapter).getApplicationContext()).load(image).placeholder(R.drawable.account).into(holder.profileImage);
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
