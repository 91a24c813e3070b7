package unnamed;

import androidx.annotation.NonNull;

import com.ixvevia.locate.srvc.Shaking_sensor;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class LatLngSnapshotListener implements ValueEventListener {
    public final SensorLocationListener parent;
    public LatLngSnapshotListener(SensorLocationListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // The contacts answer on the main thread after this returns, so the alert carries what
        // is read here.
        parent.holder.sensor.alertReference.addListenerForSingleValueEvent(parent);
        parent.holder.sensor.liveLocation = dataSnapshot.getValue(String.class);
        // Expects text shaped like "x(lat,lng)"; with no position stored, or text of another
        // shape, the last one is kept. Example: "(12.5,77.1)" gives 12.5 and 77.1.
        if (parent.holder.sensor.liveLocation == null) return;
        try {
            String latLng = parent.holder.sensor.liveLocation.split("\\(")[1];
            String[] parts = latLng.split(",");
            parent.holder.sensor.latitude = Double.parseDouble(parts[0]);
            parts = parts[1].split("\\)");
            parent.holder.sensor.longitude = Double.parseDouble(parts[0]);
        } catch (RuntimeException e) {
            return;
        }
        Shaking_sensor sensor = parent.holder.sensor;
        // Both coordinates are set before the LatLng is built and the address lookup runs.
        sensor.mylocation = new LatLng(sensor.latitude, sensor.longitude);
        parent.holder.sensor.getAddress();
    }

    /**
     * Cancellation is ignored, so the previous coordinates remain.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
