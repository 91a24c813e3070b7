/*
 * Fills the Search_result screen from one database snapshot. The name child goes into the name
 * view, Glide loads the image child into the profile image with an account placeholder, and the
 * status child is shown in the view named emailView.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ixvevia.locate.R;
import com.ixvevia.locate.ui.Search_result;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class SearchResultValueListener implements ValueEventListener {
    public final Search_result activity;

    public SearchResultValueListener(Search_result search_result) {
        activity = search_result;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // The snapshot must hold name, image and status children; getValue() returns null for an
        // absent child.
        activity.nameView.setText(dataSnapshot.child("name").getValue().toString());
        // Glide is given the application context, so the image load follows the application's
        // lifecycle rather than the activity's.
        Glide.with(activity.getApplicationContext()).load(dataSnapshot.child("image").getValue().toString())
                .placeholder(R.drawable.account).into(
                activity.profileImage);
        activity.emailView.setText(dataSnapshot.child("status").getValue().toString());
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
