package unnamed;

import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ixvevia.locate.adpt.Auth_Adapter;
import com.ixvevia.locate.data.user;
import com.ixvevia.locate.ui.ShowLocation;

/**
 * A By row's tap, once the sharer's entry for the user (users/<sharer>/Contact/<me>) is read:
 * opens the sharer's live location unless that entry is a block (any value other than "").
 */
public class AdapterValueListener implements ValueEventListener {

    public final AdapterClickListener parent;

    public AdapterValueListener(AdapterClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        Object entry = dataSnapshot.getValue();
        if (entry != null && !entry.equals("")) {
            Toast.makeText(Auth_Adapter.getContext(parent.adapter), "You can't see this location", Toast.LENGTH_SHORT).show();
            return;
        }
        user person = Auth_Adapter.getUsers(parent.adapter).get(parent.position);
        Intent intent = new Intent(Auth_Adapter.getContext(parent.adapter), ShowLocation.class);
        intent.putExtra("number", person.getNumber());
        intent.putExtra("name", person.getName());
        Auth_Adapter.getContext(parent.adapter).startActivity(intent);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
