package unnamed;

import com.google.firebase.auth.FirebaseAuth;
import com.ixvevia.locate.srvc.Shaking_sensor;
import com.ixvevia.locate.utils.ShakeDetector;

public class ShakeListener implements ShakeDetector.OnShakeListener {

    public final Shaking_sensor sensor;

    public ShakeListener(Shaking_sensor sensor) {
        this.sensor = sensor;
    }

    /** Each shake that ShakeDetector reports sends the alert. */
    @Override
    public void onShake(int count) {
        sensor.userId = FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber();
        SensorLocationListener contactsListener = new SensorLocationListener(this);
        // The live position is read first; LatLngSnapshotListener asks for the contacts once it
        // has answered, so the alert carries the position just read.
        sensor.alertReference = sensor.rootReference.child("users").child(sensor.userId).child("Emergency");
        sensor.liveLocationReference.child("LiveLocation").child(sensor.userId).child("location")
                .addListenerForSingleValueEvent(new LatLngSnapshotListener(contactsListener));
    }
}
