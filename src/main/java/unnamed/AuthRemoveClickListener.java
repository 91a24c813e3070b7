package unnamed;

import android.view.View;

import com.google.firebase.database.DatabaseReference;
import com.ixvevia.locate.adpt.Auth_Adapter;

/**
 * Stops sharing with a row's person: removes both sides of the link and of its places
 * (sharer's Authenticated_to, viewer's Authenticated_By), then drops the row.
 */
public class AuthRemoveClickListener implements View.OnClickListener {

    public final Auth_Adapter adapter;
    public final int position;

    public AuthRemoveClickListener(Auth_Adapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String sharer = Auth_Adapter.getMyNumber(adapter);
        String viewer = Auth_Adapter.getUsers(adapter).remove(position).getNumber();
        DatabaseReference users = Auth_Adapter.getUsersRef(adapter);
        users.child(sharer).child("Authenticated_to").child(viewer).removeValue();
        users.child(sharer).child("Authenticated_to").child("Places").child(viewer).removeValue();
        users.child(viewer).child("Authenticated_By").child(sharer).removeValue();
        users.child(viewer).child("Authenticated_By").child("Places").child(sharer).removeValue();
        adapter.notifyDataSetChanged();
    }
}
