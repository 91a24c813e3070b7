/*
 * Serves both as the dialog button and as the callback for two chained single reads, which it
 * tells apart by snapshot key. The button starts the live-location read. That callback starts the
 * Emergency read, then parses the position and looks up an address into fields. The second
 * callback sends with SensorLocationListener.send using those fields, or shows a toast when the
 * list is empty.
 */
package unnamed;

import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ixvevia.locate.ui.MainPage;

import java.util.List;
import java.util.Locale;

/**
 * Confirm on the alert dialog: sends the emergency alert that a shake sends (Shaking_sensor), to
 * every number under users/<phone>/Emergency, with the live position and its address. Both reads
 * answer here: LiveLocation/<phone>/location, and once it has answered, the contacts.
 */
public class EmergencyAlertConfirmListener implements DialogInterface.OnClickListener, ValueEventListener {
    public final EmergencyAlertClickListener wrapper;
    /**
     * Set by the button and reused by both callbacks, so onClick must run first.
     */
    public String userId;
    /**
     * Both mylocation and addressLine stay null when the location is missing or cannot be parsed,
     * and are sent as null.
     */
    public LatLng mylocation;
    public String addressLine;

    public EmergencyAlertConfirmListener(EmergencyAlertClickListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        userId = FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber();
        FirebaseDatabase.getInstance("https://sample-livelocation.example/").getReference().child("LiveLocation")
                .child(userId).child("location").addListenerForSingleValueEvent(this);
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        MainPage page = wrapper.page;
        // The location read's snapshot has the key "location". The Emergency read's snapshot has
        // the key "Emergency", so it falls through to the send.
        if ("location".equals(dataSnapshot.getKey())) {
            // Stored as "lat/lng: (a,b)".
            String value = dataSnapshot.getValue(String.class);
            // The contacts answer on the main thread after this returns, with the position below.
            FirebaseDatabase.getInstance().getReference().child("users").child(userId).child("Emergency")
                    .addListenerForSingleValueEvent(this);
            if (value == null || !value.contains("(")) return;
            try {
                // For "lat/lng: (12.5,77.6)" this gives ["12.5", "77.6"].
                String[] latLng = value.split("\\(")[1].split("\\)")[0].split(",");
                mylocation = new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
                // The Geocoder call blocks the main thread and can throw, which the catch absorbs.
                // Only the first result's first address line is kept.
                List<Address> addresses = new Geocoder(page, Locale.getDefault()).getFromLocation(mylocation.latitude, mylocation.longitude, 1);
                if (addresses != null && !addresses.isEmpty()) addressLine = addresses.get(0).getAddressLine(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        if (!dataSnapshot.hasChildren()) {
            Toast.makeText(page, "No emergency contacts", Toast.LENGTH_SHORT).show();
            return;
        }
        SensorLocationListener.send(dataSnapshot, FirebaseDatabase.getInstance().getReference().child("users"), userId, mylocation, addressLine);
        Toast.makeText(page, "Emergency Alert Sent", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
