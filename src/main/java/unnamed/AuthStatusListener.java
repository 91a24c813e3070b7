/*
 * One listener serves two reads. The first gives the person's permission value. If that value is
 * the third permission option, the same listener is attached to that person's Places node. The
 * second call sees children and shows them as a list, so a node with children is always taken as
 * the places read and a plain value as the permission read.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.ixvevia.locate.adpt.Auth_Adapter;

import java.util.ArrayList;

/**
 * Shows a With row's permission (Authenticated_to/<number>). For "with places" it reads the
 * chosen places too (Authenticated_to/Places/<number>, a node with one child a place) and lists
 * them under it.
 */
public class AuthStatusListener implements ValueEventListener {

    public final Auth_Adapter adapter;
    public final Auth_Adapter.AuthViewHolder holder;
    public final DatabaseReference authRef;
    public final int position;

    public AuthStatusListener(Auth_Adapter adapter, Auth_Adapter.AuthViewHolder holder, DatabaseReference authRef, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.authRef = authRef;
        this.position = position;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // The places snapshot's keys are the place names, so children Home and School show as
        // "Home, School".
        if (dataSnapshot.hasChildren()) {
            ArrayList<String> places = new ArrayList<>();
            for (DataSnapshot place : dataSnapshot.getChildren()) {
                places.add(place.getKey());
            }
            holder.placesText.setText(TextUtils.join(", ", places));
            holder.placesText.setVisibility(View.VISIBLE);
            return;
        }
        // String.valueOf turns a missing value into the text "null", which is then shown as the
        // permission.
        String permission = String.valueOf(dataSnapshot.getValue()).trim();
        holder.permissionText.setText(permission);
        // Places stay hidden unless the follow-up read below finds some.
        holder.placesText.setVisibility(View.GONE);
        // Both sides are trimmed, so padding in the option strings does not stop the match.
        if (permission.equals(adapter.permissionOptions[2].trim())) {
            // The snapshot's key picks the child under Places, and this same listener handles the
            // answer through the branch above.
            authRef.child("Places").child(dataSnapshot.getKey()).addListenerForSingleValueEvent(this);
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
