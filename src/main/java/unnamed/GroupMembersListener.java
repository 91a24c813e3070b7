package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ixvevia.locate.R;
import com.ixvevia.locate.ui.Grp_location;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/** Puts the group's name and photo in the title bar; GroupInviteListener handles the members. */
public class GroupMembersListener implements ValueEventListener {
    public final Grp_location activity;

    public GroupMembersListener(Grp_location activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        activity.titleView.setText(String.valueOf(dataSnapshot.child("name").getValue()));
        String image = String.valueOf(dataSnapshot.child("image").getValue());
        // The default photo is stored as the drawable's id, which is already shown.
        if (dataSnapshot.child("image").exists() && !image.equals(String.valueOf(R.drawable.account_group))) {
            Glide.with(activity.getApplicationContext()).load(image).placeholder(R.drawable.account_group).into(activity.profileImage);
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
