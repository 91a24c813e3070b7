package unnamed;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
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
        String place = sensor.addressLine != null ? sensor.addressLine
                : sensor.mylocation != null ? sensor.mylocation.toString() : "unknown";
        Map<String, Object> alert = new HashMap<>();
        alert.put("msg", sensor.userId + " needs help! Emergency alert from " + place);
        alert.put("from", sensor.userId);
        alert.put("type", "emergency");
        if (sensor.mylocation != null) {
            alert.put("location", sensor.mylocation.toString());
        }
        if (sensor.addressLine != null) {
            alert.put("address", sensor.addressLine);
        }
        // Keyed by the sender, like the app's other notifications: a new alert replaces the last.
        for (DataSnapshot contact : dataSnapshot.getChildren()) {
            sensor.rootReference.child("users").child(contact.getKey()).child("notification")
                    .child(sensor.userId).updateChildren(alert);
        }
        sensor.alertCount++;
        sensor.addNotification();
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
