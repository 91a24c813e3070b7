/*
 * Keeps tracking the signed-in user's position as a job-scheduled service that restarts itself as
 * a foreground service. onCreate reads the user's phone number, starts the poll timer, builds the
 * location callbacks, asks for activity-recognition updates and shows the foreground notification.
 * onStartCommand then requests a 12-second and a 5-minute fused location stream and reads the
 * circle and places nodes once. updateLocation publishes each fix, measures it against
 * circleCenter and geofenceRadius, and keeps the exit counter; handleActivity turns detected
 * activities into a stored mode. Every per-user database path is keyed by phoneNumber, which is
 * set only when a Firebase user is signed in.
 */
package com.ixvevia.locate.srvc;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvevia.locate.R;
import com.ixvevia.locate.ui.MainPage;
import com.ixvevia.locate.utils.Util;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.LocationHistoryListener;
import unnamed.ActivityUpdateSuccessListener;
import unnamed.ActivityUpdateFailureListener;
import unnamed.ActivityRemoveSuccessListener;
import unnamed.ActivityRemoveFailureListener;
import unnamed.ActivityIntentReceiver;
import unnamed.AuthenticatedMovingListener;
import unnamed.AuthenticatedStationaryListener;
import unnamed.HighFrequencyLocationCallback;
import unnamed.LocationUpdateCallback3;
import unnamed.CircleListener;
import unnamed.PlacesListener;
import unnamed.CircleCenterListener;
import unnamed.CircleRadiusListener;
import unnamed.HomePlaceListener;
import unnamed.OfficePlaceListener;
import unnamed.SchoolPlaceListener;
import unnamed.PollRunnable;

public class Location_update extends JobService {

    /**
     * Channel id used by addNotification; Shaking_sensor declares the same string, so both create
     * and post to one channel.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    public FusedLocationProviderClient mFusedLocationClient;
    public LocationCallback locationCallback_high;
    public LocationCallback locationCallback_low;
    /**
     * Phone number of the signed-in Firebase user, set in onCreate and left null when nobody is
     * signed in; it is the child key under every per-user path written here.
     */
    public String phoneNumber;

    /**
     * The default database instance holds the users tree (Mode, Authenticated_to, notification),
     * while history, live location, circles and places each live in their own database instance.
     */
    public DatabaseReference mRootReference = FirebaseDatabase.getInstance().getReference();
    public DatabaseReference historyReference = FirebaseDatabase.getInstance("https://sample-history.example/").getReference();
    public DatabaseReference liveLocationReference = FirebaseDatabase.getInstance("https://sample-livelocation.example/").getReference();
    public DatabaseReference geofenceReference = FirebaseDatabase.getInstance("https://sample-circle.example/").getReference().child("Circle");
    public DatabaseReference placesReference = FirebaseDatabase.getInstance("https://sample-places.example/").getReference().child("places");
    /**
     * Reassigned by every sendMovementAlert call, so it always points at the last recipient
     * written to.
     */
    public DatabaseReference notificationReference;

    public String zoneId;
    public double geofenceLatitude;
    public double geofenceLongitude;
    /**
     * Compared in metres against distanceMeters in updateLocation; it stays 0 until it is filled
     * from the circle's radius node.
     */
    public int geofenceRadius;
    /**
     * Output of CalculationByDistance; callers read it right after the call instead of getting a
     * return value.
     */
    public int distanceMeters;
    public int count=0;
    public String zoneName;
    /**
     * Last known fix, overwritten by both savehistory and updateLocation.
     */
    public LatLng currentlocation;
    /**
     * Stays null until the circle's centre is loaded; while it is null, updateLocation skips the
     * geofence check entirely.
     */
    public LatLng circleCenter;

    public String alertRecipient;


    public LocationManager locationManager;
    public LocationRequest highFrequencyLM;
    public LocationRequest lowFrequencyLM;

    /** Google Client to interact with Google API. */
    public ActivityRecognitionClient mActivityRecognitionClient;

    public int homeRadius;


    /** The PendingIntent that delivers activity updates to DetectActivity. */
    public PendingIntent mActivityDetectionPendingIntent;

    public LatLng homeCenter;
    public LatLng officeCenter;
    public LatLng schoolCenter;

    public ArrayList<String> historyDays = new ArrayList<>();

    public int officeRadius;
    public int schoolRadius;
    /**
     * exit counts consecutive updates outside the circle. It resets to 0 on any inside reading, so
     * the moving listener is attached only on the first reading outside. The others: the places.
     */
    public int homeExitCount=0;
    public int exit=0;
    public int officeExitCount=0;
    public int schoolExitCount=0;

    public Handler TimerHandler = new Handler();
    /**
     * The timer's first run comes 5 ms after scheduling, then one run every 500 ms until
     * onDestroy.
     */
    public long PollInterval = 500; // milliseconds
    public Timer mTimer;
    public ActivityIntentReceiver activityReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("fgjdkhgbkgjb", "ihfdgidhibj create");

        // Read once at creation; signing in or out later does not change phoneNumber for this
        // instance.
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        FirebaseUser mlogged = mAuth.getCurrentUser();
        if (mlogged != null) {
            phoneNumber = mlogged.getPhoneNumber();
        }

        mTimer = new Timer();
        // onDestroy cancels the timer. The Timer thread only posts to TimerHandler, so PollRunnable
        // runs on the thread that created the Handler, which is the main thread for onCreate.
        mTimer.schedule(new PollTimerTask(), 5, PollInterval);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);


        locationCallback_high = new HighFrequencyLocationCallback(this);
        locationCallback_low = new LocationUpdateCallback3(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        mActivityRecognitionClient = new ActivityRecognitionClient(this);
        // Activity results go to the DetectActivity service. Request code 1 with
        // FLAG_UPDATE_CURRENT reuses one PendingIntent, so the later remove call matches this
        // request.
        Intent intent = new Intent(this, DetectActivity.class);
        mActivityDetectionPendingIntent = PendingIntent.getService(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        requestActivityUpdatesButtonHandler();

        // The test is strictly greater than O, so API 26 itself takes the else branch with a bare
        // notification under id 1. Only the other branch uses id 2, which is the id onDestroy
        // cancels.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O)
        {
            startForegroundNotification();
        }
        else {
            startForeground(1, new Notification());
        }

    }

    /**
     * Runs on the Timer's background thread and only hands the work to TimerHandler; the `service`
     * field gives PollRunnable access to the outer service.
     */
    public class PollTimerTask extends TimerTask {
        public final Location_update service = Location_update.this;
        @Override
        public void run()
        {
            TimerHandler.post(new PollRunnable(this));
        }
    }



    /**
     * Builds two requests with balanced-power priority: a high-frequency one every 12000 ms and a
     * low-frequency one every 300000 ms (5 minutes). Each request feeds its own callback.
     */
    public void onConnected() {


        highFrequencyLM = new LocationRequest();
        lowFrequencyLM = new LocationRequest();
        highFrequencyLM.setInterval(12000);
        highFrequencyLM.setFastestInterval(12000);
        lowFrequencyLM.setInterval(300000);
        lowFrequencyLM.setFastestInterval(300000);
        highFrequencyLM.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        lowFrequencyLM.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);


        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(highFrequencyLM);
        builder.addLocationRequest(lowFrequencyLM);
        LocationSettingsRequest locationSettingsRequest = builder.build();

        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        // The returned task gets no listener, so the settings check does not gate the requests
        // that follow.
        settingsClient.checkLocationSettings(locationSettingsRequest);

        // Without fine-location permission nothing is requested and neither callback ever runs.
        // The null looper makes callbacks arrive on the calling thread's looper, which is the main
        // thread here.
        if (ContextCompat.checkSelfPermission(Location_update.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            mFusedLocationClient.requestLocationUpdates(highFrequencyLM, locationCallback_high, null);
            mFusedLocationClient.requestLocationUpdates(lowFrequencyLM, locationCallback_low, null);
        }
    }




    /**
     * Runs on every start request, including the ones onStartJob sends, so location requests and
     * the one-shot circle and places reads are issued again on each start. START_STICKY asks the
     * system to recreate the service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {

        onConnected();

        // Both reads fetch the whole node once rather than keeping a live subscription, so later
        // changes are seen only on the next start.
        geofenceReference.addListenerForSingleValueEvent(new CircleListener(this));

        placesReference.addListenerForSingleValueEvent(new PlacesListener(this));
        return START_STICKY;
    }





    @Override
    public void onDestroy() {


        // cancel periodic updates
        if (locationCallback_high != null && mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback_high);
        }
        // cancel periodic updates
        if (locationCallback_low != null && mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(locationCallback_low);
        }

        Log.d("fgjdkhgbkgjb","ihfdgidhibj stop");

        // Teardown undoes what onCreate and updateLocation set up: the activity updates, the poll
        // timer, the broadcast receiver (registered only once a fix has arrived) and the id-2
        // foreground notification.
        removeActivityUpdatesButtonHandler();
        mTimer.cancel();
        if (activityReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(activityReceiver);
        }
        cancelNotification(2,Location_update.this);
        stopSelf();
        super.onDestroy();
    }



    /**
     * Starts this same class as a started (foreground on API 26+) service with the phone number as
     * the "userid" extra, but only when a user is signed in. It then always reschedules the job
     * through Util.scheduleJob. Returning false tells the scheduler the job's work is already
     * done.
     */
    @Override
    public boolean onStartJob(JobParameters params)
    {
        if (phoneNumber!=null)
        {
            Intent phoneintent=new Intent(getApplicationContext(),Location_update.class);
            phoneintent.putExtra("userid",phoneNumber);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(phoneintent);
            }
            else {
                startService(phoneintent);
            }
        }
        Util.scheduleJob(getApplicationContext());

        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params)
    {


        // False means the job is not rescheduled by the scheduler when it is stopped; rescheduling
        // happens only through onStartJob.
        return false;
    }





    /**
     * Haversine distance in metres, kept in distanceMeters rather than returned. The "####" pattern
     * rounds to a whole number, using half-even rounding. Example: 0.001° of latitude is 1.7453e-5
     * rad × 6371000 m ≈ 111.19 m, giving 111.
     */
    public void CalculationByDistance(LatLng StartP, LatLng EndP)
    {
        double lat1 = StartP.latitude;
        double lat2 = EndP.latitude;
        double lon1 = StartP.longitude;
        double lon2 = EndP.longitude;
        double R = 6371; // km
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.asin(Math.sqrt(a));
        double km = R * c;
        double meter=km*1000;
        DecimalFormat newFormat = new DecimalFormat("####");
        // "####" has no grouping separator, so the formatted text parses back directly as an int.
        distanceMeters = Integer.valueOf(newFormat.format(meter));
    }




    /**
     * Posts an auto-cancelling, silent notification under id 1; tapping it opens the system
     * location-source settings. On API 26+ it first creates a low-importance channel with
     * vibration and sound turned off.
     */
    public void addNotification()
    {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        PendingIntent pending = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
        Notification.Builder mBuilder = new Notification.Builder(this);
        mBuilder.setSmallIcon(R.drawable.notification_icon);
        mBuilder.setContentTitle(getResources().getString(R.string.app_name));
        mBuilder.setContentText(getResources().getString(R.string.gps_notify))
                .setAutoCancel(true)
                .setSound(null)
                .setContentIntent(pending);
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{0});
            notificationChannel.setSound(null, null);
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            notificationManager.createNotificationChannel(notificationChannel);
        }


        notificationManager.notify(1, mBuilder.build());
    }

    /**
     * Static so it can be called with any Context; if the manager lookup returns null it does
     * nothing.
     */
    public static void cancelNotification(int notifyId, Context context) {
        NotificationManager nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nMgr != null) {
            nMgr.cancel(notifyId);
        }
    }





    /**
     * Each retrive* method reads one child of places/<phoneNumber> once and hands the snapshot to
     * its own listener.
     */
    public void retriveHome()
    {
        placesReference.child(phoneNumber)
                .child("Home")
                .addListenerForSingleValueEvent(new HomePlaceListener(this));
    }

    public void retriveOffice()
    {
        placesReference.child(phoneNumber)
                .child("Office")
                .addListenerForSingleValueEvent(new OfficePlaceListener(this));
    }

    public void retriveSchool()
    {
        placesReference.child(phoneNumber)
                .child("School")
                .addListenerForSingleValueEvent(new SchoolPlaceListener(this));
    }

    /**
     * Centre and radius are read as two independent one-shot queries, so their results can arrive
     * in either order.
     */
    public void retrivecircle()
    {
        geofenceReference.child(phoneNumber)
                .child("center")
                .addListenerForSingleValueEvent(new CircleCenterListener(this));

        geofenceReference.child(phoneNumber)
                .child("radius")
                .addListenerForSingleValueEvent(new CircleRadiusListener(this));
    }



    public void removeActivityUpdatesButtonHandler() {
        Task<Void> task = mActivityRecognitionClient.removeActivityUpdates(
                mActivityDetectionPendingIntent);
        task.addOnSuccessListener(new ActivityRemoveSuccessListener(this));
        task.addOnFailureListener(new ActivityRemoveFailureListener(this));

    }

    /**
     * Asks for activity detections about every 30000 ms through the PendingIntent built in
     * onCreate.
     */
    public void requestActivityUpdatesButtonHandler() {
        Task<Void> task = mActivityRecognitionClient.requestActivityUpdates(
                30000,
                mActivityDetectionPendingIntent);
        task.addOnSuccessListener(new ActivityUpdateSuccessListener(this));

        task.addOnFailureListener(new ActivityUpdateFailureListener(this));

    }

    /**
     * updateChildren replaces only the "Activity" value under users/<phoneNumber>/Mode and leaves
     * any sibling keys in place.
     */
    public void save(final int mode) {

        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("Activity",mode);

        mRootReference.child("users").child(phoneNumber).child("Mode").updateChildren(hashMap);

    }



    /**
     * Records the fix in currentlocation, then reads the whole History node once, passing today's
     * date (formatted in the default locale) to the listener.
     */
    public void savehistory(Location location) {
        currentlocation = new LatLng(location.getLatitude(), location.getLongitude());
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        historyReference.child("History")
                .addListenerForSingleValueEvent(new LocationHistoryListener(this, currentDate));

    }


    /**
     * Skips the literal text "null". Otherwise it adds one entry keyed by the current epoch
     * milliseconds under History/<phoneNumber>/<yyyy-MM-dd>, so a day's entries accumulate instead
     * of replacing one another.
     */
    public final void writeHistory(String location) {
        if (!location.equals("null")) {
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.clear();

            DatabaseReference userHistory = historyReference.child("History").child(phoneNumber);
            hashMap.put(String.valueOf(System.currentTimeMillis()), location);
            // The date is computed at write time, so a write just after midnight lands under the
            // new day even if savehistory used the previous one.
            String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

            userHistory.child(currentDate).updateChildren(hashMap);
        }

    }

    /**
     * Unlike writeHistory, it overwrites a single "location" child, so only the newest position is
     * kept; the value is LatLng.toString() text of the form "lat/lng: (a,b)".
     */
    public final void writeLiveLocation(String location) {
        if (!location.equals("null"))
        {

            Map<String, Object> hashMap1 = new HashMap<>();
            hashMap1.clear();

            DatabaseReference liveLocation = liveLocationReference.child("LiveLocation").child(phoneNumber);
            hashMap1.put("location", location);
            liveLocation.updateChildren(hashMap1);

        }
    }

    // Maps a detected activity type to the stored mode and saves it when the confidence is high enough
    public final void handleActivity(int type, int confidence) {
        // Default WALKING is kept for ON_FOOT, TILTING and WALKING, and unlisted types map to
        // STILL. Only confidence strictly above 70 is saved, so 70 itself is dropped.
        int mode = DetectedActivity.WALKING;
        switch (type) {
            case DetectedActivity.IN_VEHICLE:
                mode = DetectedActivity.IN_VEHICLE;
                break;
            case DetectedActivity.ON_BICYCLE:
                mode = DetectedActivity.ON_BICYCLE;
                break;
            case DetectedActivity.ON_FOOT:
            case DetectedActivity.TILTING:
            case DetectedActivity.WALKING:
                break;
            case DetectedActivity.RUNNING:
                mode = DetectedActivity.RUNNING;
                break;
            default:
                mode = DetectedActivity.STILL;
                break;
        }
        if (confidence > 70) {
            save(mode);
        }
    }

    public final void updateLocation(Location location) {
        currentlocation = new LatLng(location.getLatitude(), location.getLongitude());
        writeLiveLocation(currentlocation.toString());
        // One receiver for the service's life; onDestroy unregisters it.
        if (activityReceiver == null) {
            activityReceiver = new ActivityIntentReceiver(this);
            LocalBroadcastManager.getInstance(this).registerReceiver(activityReceiver, new IntentFilter("activity_intent"));
        }
        // The field is copied to a local so the null check and the distance call use the same
        // centre.
        LatLng center = circleCenter;
        if (center != null) {
            CalculationByDistance(center, currentlocation);
            // Example with radius 200: a fix at 250 m makes exit 1 and queries the moving
            // listener; a fix at 260 m makes it 2 with no query; a fix at 150 m resets it to 0 and
            // queries the stationary listener.
            if (distanceMeters > geofenceRadius) {
                exit++;
                // notify only on the first update outside the circle
                if (exit == 1) {
                    mRootReference.child("users").child(phoneNumber).child("Authenticated_to")
                            .addListenerForSingleValueEvent(new AuthenticatedMovingListener(this));
                }
            } else {
                exit = 0;
                // Unlike the outside branch, this query runs on every inside reading, not just on
                // the first one after returning.
                mRootReference.child("users").child(phoneNumber).child("Authenticated_to")
                        .addListenerForSingleValueEvent(new AuthenticatedStationaryListener(this));
            }
        }
    }

    /**
     * Writes under users/<userId>/notification/<phoneNumber>, so a newer alert from the same
     * sender overwrites the previous one's fields instead of adding a new entry.
     */
    public void sendMovementAlert(String userId, String placeName) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("msg", phoneNumber + " is currently moving out of the " + placeName + ". You can check current location on map");
        hashMap.put("from", phoneNumber);
        hashMap.put("type", "location");
        hashMap.put("groupid", "abc");
        notificationReference = mRootReference.child("users").child(userId).child("notification").child(phoneNumber);
        notificationReference.updateChildren(hashMap);
    }


    /**
     * These static accessors give outside classes the service's phone number, history reference,
     * alert recipient and history writer.
     */
    public static String getPhoneNumber(Location_update service) {
        return service.phoneNumber;
    }

    public static DatabaseReference getHistoryReference(Location_update service) {
        return service.historyReference;
    }

    /** The person that the place alerts of AuthenticatedStationaryListener go to. */
    public static String getAlertRecipient(Location_update service) {
        return service.alertRecipient;
    }

    public static void forwardHistory(Location_update service, String location) {
        service.writeHistory(location);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void startForegroundNotification() {
        Intent notificationIntent = new Intent(getApplicationContext(), MainPage.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, 0);
        NotificationChannel channel = new NotificationChannel("a", " ", NotificationManager.IMPORTANCE_NONE);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
        Notification.Builder notificationBuilder = new Notification.Builder(this, "a");
        Notification notification = notificationBuilder.setContentIntent(pendingIntent)
                .setOngoing(true)
                .setSmallIcon(R.drawable.notification_icon)
                .setShowWhen(false)
                .setContentText(getResources().getString(R.string.app_name)+ " is Active")
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();
        startForeground(2, notification);
    }





}
