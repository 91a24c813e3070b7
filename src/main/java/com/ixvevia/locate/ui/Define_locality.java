/*
 * Shows the signed-in user's position on a map, with their address and their saved circle and
 * place data, and attaches click listeners to the area, home, office and school rows. onCreate
 * wires the layout, starts a one-shot read of the profile image URL and requests the map. When the
 * map is ready and fine location is allowed, onConnected registers LocationUpdateCallback for
 * fused location updates. my_location, given a fix, redraws the user's marker, reverse-geocodes
 * the address into the header and re-runs one-shot reads of the circle and the three saved places.
 * The current user's phone number keys every database path, so it must be set before any of those
 * reads.
 */
package com.ixvevia.locate.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ixvevia.locate.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import unnamed.LocalityDataListener;
import unnamed.SchoolListener;
import unnamed.LocationUpdateCallback;
import unnamed.AreaClickListener;
import unnamed.HomeClickListener;
import unnamed.DefineLocalityClickListener;
import unnamed.SchoolClickListener;
import unnamed.StartClickListener;
import unnamed.ProfileImageListener2;
import unnamed.DefineLocalityListener;
import unnamed.HomeListener;

public class Define_locality extends AppCompatActivity implements OnMapReadyCallback{
    public String phoneNumber;
    public String radiusText;
    public String profileImageUrl;
    public RelativeLayout unsubscribeLayout;
    public Button startButton;

    public LinearLayout areaLayout;
    public RelativeLayout addressLayout;
    public LinearLayout homeLayout,officeLayout,schoolLayout;
    public TextView emptyText,addressText;
    public String address,centerText;
    /**
     * The users node on the default database instance, plus the roots of two separately addressed
     * instances: one for circle data and one for saved places. Every child path read below is
     * keyed by phoneNumber.
     */
    public DatabaseReference usersRef=FirebaseDatabase.getInstance().getReference().child("users"),
            circleRef=FirebaseDatabase.getInstance("https://sample-circle.example/")
                    .getReference(),placesRef=FirebaseDatabase.getInstance("https://sample-places.example/")
                    .getReference();
    public Location currentLocation;
    public LatLng currentLatLng;
    /**
     * latitude and longitude hold the last fix set by my_location and are read by the no-argument
     * getAddress().
     */
    public double latitude,longitude,centerLatitude,centerLongitude,radius;
    public LatLng lastLatLng;
    public GoogleMap map;
    /**
     * myMarker is the user's own "You" marker, removed and re-added on each fix so only one is
     * ever on the map.
     */
    public Marker myMarker,otherMarker,anotherMarker;
    public LocationCallback locationCallback;
    public FusedLocationProviderClient locationClient;
    public LocationRequest locationRequest ;
    public Intent mapIntent;

    /**
     * Static accessor that gives helper classes the map. It returns null until onMapReady has
     * stored it.
     */
    public static GoogleMap getMap(Define_locality activity) {
        return activity.map;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_place);
        // Requires a signed-in user with a phone number, because this value keys the users, circle
        // and places paths.
        phoneNumber= FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber();
        emptyText=findViewById(R.id.tvEmpty);
        addressText=findViewById(R.id.tvAddress);
        addressLayout=findViewById(R.id.rlAddress);
        areaLayout=findViewById(R.id.Define_Area);
        homeLayout=findViewById(R.id.Define_Home);
        officeLayout=findViewById(R.id.Define_Office);
        schoolLayout=findViewById(R.id.Define_School);
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        unsubscribeLayout=findViewById(R.id.unsubscribe);
        startButton=findViewById(R.id.start_now);
        SharedPreferences preference= PreferenceManager.getDefaultSharedPreferences(this);
        // The stored subscription value, or the literal "trail" when nothing is stored, is handed
        // to each row's click listener.
        String subscription=preference.getString("Subscription","trail");
        // The read is asynchronous, so profileImageUrl can still be null when the first marker
        // icon is built.
        loadProfileImage();
        SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // If the layout has no map fragment, onMapReady never runs, so no location updates start
        // and my_location has no map to draw on.
        if (fragment != null) {
            fragment.getMapAsync(this);
        }

        // Built before the map is ready because onConnected registers this same instance, and
        // onDestroy removes it.
        locationCallback=new LocationUpdateCallback(this);

        mapIntent=new Intent(this, Maps.class);
        areaLayout.setOnClickListener(new AreaClickListener(this,subscription));
        homeLayout.setOnClickListener(new HomeClickListener(this,subscription));
        officeLayout.setOnClickListener(new DefineLocalityClickListener(this,subscription));
        schoolLayout.setOnClickListener(new SchoolClickListener(this,subscription));
        startButton.setOnClickListener(new StartClickListener(this));

    }
    /**
     * Asks for a fix every 60 * 1000 = 60000 ms at balanced power accuracy. Updates are requested
     * only while fine location is granted. The null looper argument delivers callbacks on the
     * calling thread's looper, which is the main thread when called from onMapReady.
     */
    public void onConnected() {
        locationRequest=new LocationRequest();
        // Intialize location setting
        locationRequest.setInterval(60 * 1000);
        // Setting the fastest interval equal to the interval keeps fixes from arriving more often
        // than once a minute, even when other apps request faster updates.
        locationRequest.setFastestInterval(60 * 1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        LocationSettingsRequest.Builder settingsBuilder=new LocationSettingsRequest.Builder();
        settingsBuilder.addLocationRequest(locationRequest);
        LocationSettingsRequest settingsRequest=settingsBuilder.build();
        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task=client.checkLocationSettings(settingsRequest);
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient.requestLocationUpdates(locationRequest,locationCallback,null);
        }
    }
    /**
     * Inflates the custom_marker layout, puts the profile image into it (with the account drawable
     * as a placeholder), lays it out against the screen size and draws it into an ARGB_8888 bitmap
     * of its measured size. context must be an Activity because of the cast below.
     */
    public Bitmap createCustomMarker(Context context, String _resource) {
        View marker = ((LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_marker, null);
        ImageView profile = marker.findViewById(R.id.profile);
        Glide.with(getApplicationContext()).load(_resource).placeholder(R.drawable.account).into(profile);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width is a raw 52 pixels and height wraps its content.
        marker.setLayoutParams(new ViewGroup.LayoutParams(52, ViewGroup.LayoutParams.WRAP_CONTENT));
        marker.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        marker.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        marker.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(marker.getMeasuredWidth(), marker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        marker.draw(canvas);
        return bitmap;
    }

    /**
     * Geocoder.getFromLocation blocks the calling thread and asks for at most one result. The
     * method returns that result, or null when no address is known or an IOException is thrown,
     * for example when the geocoding service can't be reached.
     */
    public Address getAddress(double latitude, double longitude) {
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(this, Locale.getDefault());
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            // No address is known for this position
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            return addresses.get(0);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Moves the map to the given fix and refreshes everything derived from it. The map field must
     * already be set, which holds once onMapReady has run.
     */
    public void my_location(Location location) {
        Log.d("orhgkjjhfgj", "save_location:Locality");
        currentLocation=location;
        if (myMarker != null) {
            myMarker.remove();
        }
        latitude = currentLocation.getLatitude();
        longitude = currentLocation.getLongitude();
        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        MarkerOptions markerOptions=new MarkerOptions();
        markerOptions.position(currentLatLng);
        // The icon is rebuilt from profileImageUrl on every fix, so it picks up the image once
        // loadProfileImage has stored it.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createCustomMarker(this,profileImageUrl))).title("You");
        myMarker=map.addMarker( markerOptions);
        // The instant move centres the camera first, then the animation zooms to level 11 around
        // the same point.
        map.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng));
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 11));
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // The no-argument getAddress reads the latitude and longitude fields, so those fields must
        // be assigned before this call.
        getAddress();
        // The four database reads are one-shot and are issued again for every fix passed in.
        retrivecircle();
        retriveHome();
        retriveOffice();
        retriveSchool();
    }
    public void loadProfileImage()
    {
        // One-shot read of users/<phone>/profile/image. ProfileImageListener2 receives this
        // activity so it can write back into it.
        usersRef.child(phoneNumber).child("profile").child("image").addListenerForSingleValueEvent(new ProfileImageListener2(this));
    }

    @Override
    public void onBackPressed() {

        // Back first closes the unsubscribe panel if it is showing. Only a second press leaves the
        // activity.
        if (unsubscribeLayout.getVisibility()==View.VISIBLE)
        {
            unsubscribeLayout.setVisibility(View.GONE);
        }
        else
        {
            Intent intent=new Intent(this,MainPage.class);
            // CLEAR_TOP drops the activities above an existing MainPage in the stack, and
            // NO_HISTORY keeps MainPage out of the stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            finish();
            startActivity(intent);
        }

    }

    @Override
    public void onDestroy() {
        // Both objects are created in onCreate. The guard covers a destroy that happens before
        // they exist.
        if (locationCallback != null && locationClient != null)
            locationClient.removeLocationUpdates(locationCallback);

        super.onDestroy();
    }
    /**
     * Fills the header from the last fix. When no address is found, the empty-state text and any
     * earlier address stay as they are. Only the first address line is shown.
     */
    public void getAddress()
    {
        Address currentAddress=getAddress(latitude ,
                longitude);
        if (currentAddress!=null) {
            address = currentAddress.getAddressLine(0);
            emptyText.setVisibility(View.GONE);
            addressText.setText(address);
            addressText.setVisibility(View.VISIBLE);
        }

    }
    public void retrivecircle()
    {
        // Reads Circle/<phone> once from the circle instance.
        circleRef.child("Circle").child(phoneNumber).addListenerForSingleValueEvent(new DefineLocalityListener(this));
    }
    /**
     * The Home, Office and School reads each target places/<phone>/<name> on the places instance,
     * each with its own listener. Office uses LocalityDataListener.
     */
    public void retriveHome()
    {
        placesRef.child("places").child(phoneNumber).child("Home").addListenerForSingleValueEvent(new HomeListener(this));
    }
    public void retriveOffice()
    {
        placesRef.child("places").child(phoneNumber).child("Office").addListenerForSingleValueEvent(new LocalityDataListener(this));
    }
    public void retriveSchool()
    {
        placesRef.child("places").child(phoneNumber).child("School").addListenerForSingleValueEvent(new SchoolListener(this));
    }

    /**
     * Stores the map and clears any map click handler. On API 23 and above, updates start only
     * when fine location is granted at runtime. Below that level, permissions are granted at
     * install, so updates start unconditionally. If permission is denied, no fix arrives and
     * my_location is never driven from here.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map=googleMap;
        map.setOnMapClickListener(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            {
                onConnected();
                // The my-location layer needs the location permission, which is why it is enabled
                // only inside the checked branches.
                map.setMyLocationEnabled(true);
            }
        } else {
            onConnected();
            map.setMyLocationEnabled(true);
        }

    }
}
