/*
 * Serves two owners through one class: the constructor used sets exactly one of service or maps,
 * and each branch picks that owner's phone number and retrieve methods. On every update it looks
 * up the user's own child under the places node and calls only the retrieve methods for the place
 * kinds present. A user with only Home saved triggers only retriveHome.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ixvevia.locate.srvc.Location_update;
import com.ixvevia.locate.ui.Maps;

/**
 * The whole places node, read by Location_update or by Maps: each of the user's saved places
 * (Home, Office, School) is then read by the owner's retriveHome/retriveOffice/retriveSchool.
 */
public class PlacesListener implements ValueEventListener {
    public final Location_update service;
    public final Maps maps;

    public PlacesListener(Location_update service) {
        this.service = service;
        this.maps = null;
    }

    public PlacesListener(Maps maps) {
        this.service = null;
        this.maps = maps;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        String phone = service != null ? service.phoneNumber : maps.userPhone;
        // A user with no saved places causes no retrieve calls at all.
        if (!dataSnapshot.hasChild(phone)) {
            return;
        }
        DataSnapshot places = dataSnapshot.child(phone);
        if (places.hasChild("Home")) {
            if (service != null) service.retriveHome(); else maps.retriveHome();
        }
        if (places.hasChild("Office")) {
            if (service != null) service.retriveOffice(); else maps.retriveOffice();
        }
        if (places.hasChild("School")) {
            if (service != null) service.retriveSchool(); else maps.retriveSchool();
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
