/*
 * Sets the group details header image from one image value. The default drawable is used when the
 * value is missing or equals that drawable's id as text; otherwise Glide loads the value itself.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ixvevia.locate.R;
import com.ixvevia.locate.ui.Grp_Details;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class GroupImageListener implements ValueEventListener {
    public final Grp_Details details;

    public GroupImageListener(Grp_Details details) {
        this.details = details;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // A group created without a photo stores the default drawable's id as text.
        String image = String.valueOf(dataSnapshot.getValue());
        // exists() is checked because String.valueOf of a missing value is "null", which would
        // otherwise be handed to Glide.
        if (!dataSnapshot.exists() || image.equals(String.valueOf(R.drawable.account_group))) {
            details.groupImage.setImageResource(R.drawable.account_group);
        } else {
            // The application context ties the load to the app rather than to this activity; the
            // placeholder shows until the image arrives.
            Glide.with(details.getApplicationContext()).load(image).placeholder(R.drawable.account_group).into(details.groupImage);
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
