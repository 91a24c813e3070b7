/*
 * Walks a snapshot of history entries to find its last value and compares that with the service's
 * current location text; only on a mismatch is the current text forwarded to the service's
 * history.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ixvevia.locate.srvc.Location_update;

/** The day's newest history entry: the current position is written only when it differs from it. */
public class LatestHistoryEntryListener implements ValueEventListener {
    public final LocationHistoryListener holder;

    public LatestHistoryEntryListener(LocationHistoryListener holder) {
        this.holder = holder;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // The loop leaves the last child's value here, in key order. With no entries it stays
        // null, which equals no string, so the current location is always written.
        String latest = null;
        for (DataSnapshot entry : dataSnapshot.getChildren()) {
            latest = String.valueOf(entry.getValue());
        }
        String current = holder.locationUpdate.currentlocation.toString();
        if (!current.equals(latest)) {
            Location_update.forwardHistory(holder.locationUpdate, current);
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
