/*
 * Takes a user snapshot and, when Mode/Activity holds a number, passes it to
 * Members_adapter.updateIconAt before setting the holder's mode icon from
 * Members_adapter.getIconRes.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.ixvevia.locate.adpt.Members_adapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/** Keeps a member row's activity icon in step with users/<phone>/Mode/Activity. */
public class ContactValueListener3 implements ValueEventListener {
    public final Members_adapter adapter;
    public final Members_adapter.MembersViewHolder holder;

    public ContactValueListener3(Members_adapter adapter, Members_adapter.MembersViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        Object mode = dataSnapshot.child("Mode").child("Activity").getValue();
        // A missing or non-numeric value leaves the icon unchanged. The database hands back whole
        // numbers as Long, so any Number is accepted and narrowed with intValue.
        if (mode instanceof Number) {
            Members_adapter.updateIconAt(adapter, ((Number) mode).intValue());
            holder.modeIcon.setImageResource(Members_adapter.getIconRes(adapter));
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
