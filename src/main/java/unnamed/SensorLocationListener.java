package unnamed;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.ixvevia.locate.srvc.Shaking_sensor;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the emergency alert to every number under users/<phone>/Emergency, with the position and
 * address that LatLngSnapshotListener left on the service.
 */
public class SensorLocationListener implements ValueEventListener {

    public final ShakeListener holder;

    public SensorLocationListener(ShakeListener holder) {
        this.holder = holder;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        Shaking_sensor sensor = holder.sensor;
        if (!dataSnapshot.hasChildren()) {
            Toast.makeText(sensor, "No emergency contacts", Toast.LENGTH_SHORT).show();
            return;
        }
        send(dataSnapshot, sensor.rootReference.child("users"), sensor.userId, sensor.mylocation, sensor.addressLine);
        sensor.alertCount++;
        sensor.addNotification();
    }

    /**
     * Writes the alert, with the position and its address when known, under each contact's
     * notifications, keyed by the sender like the app's other notifications: a new alert replaces
     * the last. MainPage's alert button sends the same.
     */
    public static void send(DataSnapshot contacts, DatabaseReference users, String userId, LatLng mylocation, String addressLine) {
        String place = addressLine != null ? addressLine : mylocation != null ? mylocation.toString() : "unknown";
        Map<String, Object> alert = new HashMap<>();
        alert.put("msg", userId + " needs help! Emergency alert from " + place);
        alert.put("from", userId);
        alert.put("type", "emergency");
        if (mylocation != null) {
            alert.put("location", mylocation.toString());
        }
        if (addressLine != null) {
            alert.put("address", addressLine);
        }
        for (DataSnapshot contact : contacts.getChildren()) {
            users.child(contact.getKey()).child("notification").child(userId).updateChildren(alert);
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
