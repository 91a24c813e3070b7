package unnamed;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.ixvevia.locate.srvc.Shaking_sensor;
import com.ixvevia.locate.utils.ShakeDetector;

public class ShakeListener implements ShakeDetector.OnShakeListener {

    public final Shaking_sensor sensor;

    public ShakeListener(Shaking_sensor sensor) {
        this.sensor = sensor;
    }

    /**
     * Only the first shake of a series (count 1) sends an alert, so shaking on sends one alert
     * until ShakeDetector restarts its count after 3 s of calm. Nothing is sent when no one is
     * signed in.
     */
    @Override
    public void onShake(int count) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (count != 1 || user == null) {
            return;
        }
        sensor.userId = user.getPhoneNumber();
        SensorLocationListener contactsListener = new SensorLocationListener(this);
        // The live position is read first: both reads answer on the main looper in the order they
        // were asked, so the alert carries the position just read.
        sensor.liveLocationReference.child("LiveLocation").child(sensor.userId).child("location")
                .addListenerForSingleValueEvent(new LatLngSnapshotListener(contactsListener));
        sensor.alertReference = sensor.rootReference.child("users").child(sensor.userId).child("Emergency");
        sensor.alertReference.addListenerForSingleValueEvent(contactsListener);
    }
}
