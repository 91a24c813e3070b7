/*
 * Handles a history snapshot keyed by the phone number from Location_update.getPhoneNumber. When
 * the number has more than seven entries, it deletes the first one under History. If an entry for
 * childKey exists, it fetches only that entry's last child once through
 * LatestHistoryEntryListener. Otherwise it passes the current location's string to forwardHistory.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.ixvevia.locate.srvc.Location_update;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class LocationHistoryListener implements ValueEventListener {
    public final String childKey;
    public final Location_update locationUpdate;
    /**
     * The date argument is kept as the child key of the day entry to look up.
     */
    public LocationHistoryListener(Location_update locationUpdate, String date) {
        this.locationUpdate = locationUpdate;
        childKey = date;
    }
    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if(dataSnapshot.hasChild(Location_update.getPhoneNumber(locationUpdate))){
            // With more than seven entries, historyDays is refilled with every child key. The
            // child named by historyDays' first element (the oldest day) is then removed.
            if(dataSnapshot.child(Location_update.getPhoneNumber(locationUpdate)).getChildrenCount() > 7) {
                locationUpdate.historyDays.clear();
                for(DataSnapshot dsp : dataSnapshot.child(Location_update.getPhoneNumber(locationUpdate)).getChildren()) {
                    locationUpdate.historyDays.add(dsp.getKey());
                }
                Location_update.getHistoryReference(locationUpdate).child("History").child(Location_update.getPhoneNumber(locationUpdate)).child(locationUpdate.historyDays.get(0)).removeValue();
            }
            if (dataSnapshot.child(Location_update.getPhoneNumber(locationUpdate)).hasChild(childKey)) {
                // limitToLast(1) restricts the query to the entry's final child, and the
                // single-value listener fires once and then detaches.
                Location_update.getHistoryReference(locationUpdate).child("History").child(Location_update.getPhoneNumber(locationUpdate)).child(childKey).limitToLast(1).addListenerForSingleValueEvent(
                        new LatestHistoryEntryListener(this));
            } else {
                // The same fallback runs when the day entry is missing and when the phone number
                // has no history at all.
                Location_update.forwardHistory(locationUpdate, locationUpdate.currentlocation.toString());
            }
        } else {
            Location_update.forwardHistory(locationUpdate, locationUpdate.currentlocation.toString());
        }
    }


    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
