/*
 * Shows the profile image: the snapshot value is saved as a string on MyProfile, then either the
 * built-in account drawable is set or the value is loaded through Glide into imageView, with that
 * drawable as placeholder.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ixvevia.locate.R;
import com.ixvevia.locate.ui.MyProfile;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class MyProfileValueListener implements ValueEventListener {
    public final MyProfile profile;

    public MyProfileValueListener(MyProfile myProfile) {
        this.profile = myProfile;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        try {
            // A null value leaves the current image as it is.
            if (dataSnapshot.getValue() != null) {
                try {
                    MyProfile.setImage(this.profile, dataSnapshot.getValue().toString());
                    // The stored string is compared with the drawable's resource id written as
                    // decimal text; a match means the default picture, and any other string goes
                    // to Glide as the load source.
                    if (MyProfile.getImage(this.profile).equals(String.valueOf(R.drawable.account))) {
                        this.profile.imageView.setImageResource(R.drawable.account);
                    } else {
                        Glide.with(this.profile.getApplicationContext()).load(MyProfile.getImage(this.profile)).placeholder(R.drawable.account).into(this.profile.imageView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
