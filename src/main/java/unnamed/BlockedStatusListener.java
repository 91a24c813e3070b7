/*
 * Reacts to a database value read for one user row: when the value's string form is empty it opens
 * the permission dialog for that row's number, otherwise it shows a dialog asking to unblock
 * first. The row is found through holder.adapter and holder.position.
 */
package unnamed;

import android.app.AlertDialog;

import androidx.annotation.NonNull;

import com.ixvevia.locate.adpt.Auth_Adapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class BlockedStatusListener implements ValueEventListener {

    public final AuthItemClickListener holder;

    public BlockedStatusListener(AuthItemClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // String.valueOf turns a null value into "null", so an absent value takes the unblock
        // branch, not the permission dialog.
        if(String.valueOf(dataSnapshot.getValue()).equals("")){
            Auth_Adapter.openPermissionDialog(holder.adapter,Auth_Adapter.getUsers(holder.adapter).get(holder.position).getNumber());
        }
        else{
            new AlertDialog.Builder(Auth_Adapter.getContext(holder.adapter))
                    .setMessage("Unblock to change permissions")
                    .setPositiveButton("Unblock", new UnblockClickListener(this))
                    .setNegativeButton("Cancel",null)
                    .show();
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
