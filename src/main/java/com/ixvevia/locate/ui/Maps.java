/*
 * Activity for a signed-in user to mark a point on a map, size a circle around it and store its
 * center and radius in a Firebase Realtime Database node picked from the "from" intent extra.
 * onCreate sets the radius limits and the target node, then asks for the map asynchronously.
 * onMapReady starts location updates, and each fix reaches onLocationChanged, which draws the
 * position, reverse-geocodes it and reads any stored circle. Map taps, once routed here, put down
 * a marker and a default circle; separate listener objects resize it and call calculate, which
 * checks Home/Office/School circles against stored positions before writing. Most fields are
 * public so those listener objects can share this state.
 */
package com.ixvevia.locate.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.ixvevia.locate.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.PlacesListener;
import unnamed.MapsDataListener;
import unnamed.OfficeListener;
import unnamed.SchoolListener2;
import unnamed.LocationUpdateCallback2;
import unnamed.PlaceSelectedListener;
import unnamed.RadiusSeekListener;
import unnamed.DefineClickListener;
import unnamed.MapsClickListener;
import unnamed.EditClickListener;
import unnamed.RemovePlaceClickListener;
import unnamed.CircleListener3;
import unnamed.AreaListener;

public class Maps extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMapClickListener {

    /**
     * Null until onMapReady runs, so onLocationChanged and onMapClick rely on the map being ready
     * first.
     */
    public GoogleMap map;
    /**
     * Value of the "from" extra; onCreate, onLocationChanged and onMapClick switch on it, and a
     * Java switch on a null String throws NullPointerException, so the extra must be present.
     */
    public String from;
    public FusedLocationProviderClient fusedLocationClient;
    public LocationRequest locationRequest;
    public LatLng currentLatLng;
    public Marker locationMarker;
    public Location location;
    public double latitude, longitude;
    public String userPhone, address;
    /**
     * All in meters: distanceMeters holds the latest CalculationByDistance result and circleRadius
     * is what calculate tests against it.
     */
    public int defaultRadius, minRadius, maxRadius, distanceMeters, circleRadius;
    public SeekBar radiusSeekBar;
    public TextView emptyView, defineView, addressView, radiusView, editView, saveView;
    /**
     * centerKey and radiusValue become the "center" and "radius" children in calculate;
     * locationType is null for "area" or an unmatched extra, which makes calculate skip its
     * distance check.
     */
    public String radiusValue, centerKey, locationType;
    public Button deleteButton;
    public Circle circle;
    public Marker selectedMarker;
    /**
     * Reset to true at the start of every calculate call, so only the current check decides it.
     */
    public boolean withinRadius = true;
    public double lastLatitude;
    public LatLng lastLatLng, userLatLng, homeLatLng, officeLatLng, schoolLatLng;
    /**
     * Added to the measured distance in calculate, so a larger tolerance needs a larger circle to
     * pass.
     */
    public int homeTolerance, officeTolerance, schoolTolerance;
    public DatabaseReference circleRef;
    public View toastView, mapFragmentView;
    public TextView toastMessageView;
    public double centerLatitude, centerLongitude;

    /**
     * Area circles, keyed by the user's phone number under "Circle".
     */
    public DatabaseReference circlesRef = FirebaseDatabase
            .getInstance("https://sample-circle.example/")
            .getReference().child("Circle");
    /**
     * Named places, laid out as places/<phone>/Home, Office or School.
     */
    public DatabaseReference placesRef = FirebaseDatabase
            .getInstance("https://sample-places.example/")
            .getReference().child("places");
    /**
     * Reused across calculate calls; it only ever holds the "center" and "radius" keys, which are
     * overwritten each time.
     */
    public Map<String, Object> updates = new HashMap<>();
    /**
     * The same instance must go to requestLocationUpdates and removeLocationUpdates, because
     * removal matches by callback.
     */
    public LocationCallback locationCallback = new LocationUpdateCallback2(this);

    /**
     * Static accessors let helper classes read this activity's state.
     */
    public static Circle getCircle(Maps maps) {
        return maps.circle;
    }

    public static String getFrom(Maps maps) {
        return maps.from;
    }

    public static String getLocationType(Maps maps) {
        return maps.locationType;
    }

    /**
     * Haversine great-circle distance on a 6371 km sphere, stored in distanceMeters rather than
     * returned. Example: two points 0.01° of latitude apart on one meridian give dLat ≈ 1.745e-4
     * rad, a ≈ 7.6e-9, c ≈ 1.745e-4, about 1.112 km, so distanceMeters becomes 1112.
     */
    public void CalculationByDistance(LatLng StartP, LatLng EndP) {
        int Radius = 6371;// radius of earth in Km
        double lat1 = StartP.latitude;
        double lat2 = EndP.latitude;
        double lon1 = StartP.longitude;
        double lon2 = EndP.longitude;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.asin(Math.sqrt(a));
        double valueResult = Radius * c;
        double km = valueResult / 1;
        // The "####" pattern has no fraction digits or grouping separator, so the formatted meters
        // round to a whole number that Integer.valueOf can parse.
        DecimalFormat newFormat = new DecimalFormat("####");
        distanceMeters = Integer.valueOf(newFormat.format(km * 1000));
    }

    /**
     * The circle passes when its radius is at least distance plus tolerance. Example: Office 600 m
     * away with tolerance 100 needs circleRadius ≥ 700; 750 saves and 650 shows the dialog. "area"
     * has no locationType, so it always saves.
     */
    public void calculate() {
        withinRadius = true;
        if (locationType != null) {
            if (locationType.equals("Home")) {
                // The argument order differs from the Office and School branches, but haversine
                // distance is symmetric, so the result is the same.
                CalculationByDistance(homeLatLng, userLatLng);
                if (circleRadius < (distanceMeters + homeTolerance)) {
                    withinRadius = false;
                }
            }
            if (locationType.equals("Office")) {
                CalculationByDistance(userLatLng, officeLatLng);
                if (circleRadius < (distanceMeters + officeTolerance)) {
                    withinRadius = false;
                }
            }
            if (locationType.equals("School/College")) {
                CalculationByDistance(userLatLng, schoolLatLng);
                if (circleRadius < (distanceMeters + schoolTolerance)) {
                    withinRadius = false;
                }
            }
        }
        if (withinRadius) {
            updates.put("center", centerKey);
            updates.put("radius", radiusValue);
            // updateChildren writes only these two children and leaves any sibling data at
            // circleRef untouched.
            circleRef.updateChildren(updates);
            radiusSeekBar.setVisibility(View.GONE);
            // Detaching the click listener ends editing, so further taps no longer move the
            // circle.
            map.setOnMapClickListener(null);
            Toast.makeText(Maps.this, R.string.saved, Toast.LENGTH_SHORT).show();
            editView.setVisibility(View.VISIBLE);
            defineView.setVisibility(View.GONE);
        } else {
            AlertDialog.Builder ad = new AlertDialog.Builder(Maps.this);
            // Not cancelable, so the user must tap OK; a null listener on OK simply dismisses the
            // dialog.
            ad.setMessage(getString(R.string.circle_out_of_place))
                    .setCancelable(false)
                    .setPositiveButton("OK", null);
            AlertDialog alert = ad.create();
            alert.show();
        }
    }

    /**
     * Asks the Geocoder for at most one result and returns null when there is none or the lookup
     * throws IOException. The call is synchronous and blocks the calling thread while it resolves.
     */
    public Address getAddress(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        Address address = null;
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                address = addresses.get(0);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return address;
    }

    /**
     * On a match, stores the first address line and swaps the empty-state view for the address and
     * the define control; on null, every view stays as it was.
     */
    public void getAddresss(double latitude, double longitude) {
        Address currentAddress = getAddress(latitude, longitude);
        if (currentAddress != null) {
            address = currentAddress.getAddressLine(0);
            emptyView.setVisibility(View.GONE);
            addressView.setText(address);
            addressView.setVisibility(View.VISIBLE);
            defineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing before starting Define_locality means Back always goes to that screen and this
        // activity does not stay on the stack.
        Intent intent = new Intent(Maps.this, Define_locality.class);
        finish();
        startActivity(intent);
    }

    /**
     * Asks for fixes every 10 minutes (10 × 60 × 1000 = 600000 ms) at balanced power accuracy. The
     * settings check runs, but its result is never read, and updates start only if fine location
     * permission is granted.
     */
    public void onConnected() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10 * 60 * 1000);
        locationRequest.setFastestInterval(10 * 60 * 1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        LocationServices.getSettingsClient(this)
                .checkLocationSettings(builder.build());
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    /**
     * FirebaseAuth must have a signed-in user here; the phone number is both the database key and
     * the analytics user id.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maps);
        userPhone = FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, userPhone);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Maps");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        mFirebaseAnalytics.setUserId(userPhone);
        mFirebaseAnalytics.setUserProperty("Activity", getLocalClassName());
        emptyView = findViewById(R.id.tvEmpty);
        addressView = findViewById(R.id.tvAddress);
        defineView = findViewById(R.id.define);
        deleteButton = findViewById(R.id.delete);
        editView = findViewById(R.id.edit);
        saveView = findViewById(R.id.save);
        radiusView = findViewById(R.id.radius);
        from = getIntent().getStringExtra("from");
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout));
        toastMessageView = toastView.findViewById(R.id.custom_toast_message);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragmentView = mapFragment.getView();
            mapFragment.getMapAsync(this);
        }
        // Places must be initialized before the autocomplete fragment is used; only LAT_LNG is
        // requested, so selected places carry coordinates only.
        Places.initialize(getApplicationContext(), getString(R.string.place));
        AutocompleteSupportFragment autocompleteFragment = (AutocompleteSupportFragment) getSupportFragmentManager()
                .findFragmentById(R.id.autocomplete_fragment);
        if (autocompleteFragment != null) {
            autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.LAT_LNG));
            autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectedListener(this));
        }
        // "area" allows 5–50 km with a 10 km default under Circle/<phone> and loads the whole
        // places node. Every other value allows 0.5–2 km with a 750 m default under
        // places/<phone>. An unmatched value leaves circleRef at the phone node and locationType
        // null.
        switch (from) {
            case "area":
                minRadius = 5000;
                maxRadius = 50000;
                defaultRadius = 10000;
                circleRef = circlesRef.child(userPhone);
                retriveplacess();
                break;
            default:
                minRadius = 500;
                maxRadius = 2000;
                defaultRadius = 750;
                circleRef = placesRef.child(userPhone);
                switch (from) {
                    case "home":
                        circleRef = circleRef.child("Home");
                        locationType = "Home";
                        break;
                    case "office":
                        circleRef = circleRef.child("Office");
                        locationType = "Office";
                        break;
                    case "school":
                        circleRef = circleRef.child("School");
                        locationType = "School/College";
                        break;
                }

        }
        radiusSeekBar = findViewById(R.id.progress);
        // Only the maximum is set; SeekBar keeps its default minimum of 0, and minRadius is not
        // applied here.
        radiusSeekBar.setMax(maxRadius);
        radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekListener(this));
        defineView.setOnClickListener(new DefineClickListener(this));
        saveView.setOnClickListener(new MapsClickListener(this));
        editView.setOnClickListener(new EditClickListener(this));
        deleteButton.setOnClickListener(new RemovePlaceClickListener(this));
    }

    /**
     * Stops location delivery before the activity is torn down, so the callback does not outlive
     * it.
     */
    @Override
    public void onDestroy() {
        if (locationCallback != null) {
            if (fusedLocationClient != null) {
                fusedLocationClient.removeLocationUpdates(locationCallback);
            }
        }
        super.onDestroy();
    }

    /**
     * Each fix, about every 10 minutes, replaces the single orange marker, recenters the camera,
     * re-reads the stored circle and reverse-geocodes the position. An unmatched "from" gets the
     * marker and camera move only.
     */
    public void onLocationChanged(Location location) {
        this.location = location;
        if (locationMarker != null) {
            locationMarker.remove();
        }
        latitude = this.location.getLatitude();
        longitude = this.location.getLongitude();
        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(currentLatLng);
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
        locationMarker = map.addMarker(markerOptions);
        map.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng));
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        switch (from) {
            case "area":
                retrivecircle();
                getAddresss(latitude, longitude);
                break;
            case "home":
                retrivecircle();
                getAddresss(latitude, longitude);
                // The home, office and school branches show the delete button; "area" does not.
                deleteButton.setVisibility(View.VISIBLE);
                break;
            case "office":
                retrivecircle();
                getAddresss(latitude, longitude);
                deleteButton.setVisibility(View.VISIBLE);
                break;
            case "school":
                retrivecircle();
                getAddresss(latitude, longitude);
                deleteButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Switches the UI into editing mode and removes any previous circle and marker first, so the
     * map only ever shows one selection.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        saveView.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.GONE);
        editView.setVisibility(View.GONE);
        defineView.setVisibility(View.GONE);
        radiusSeekBar.setVisibility(View.VISIBLE);
        radiusView.setVisibility(View.VISIBLE);
        if (circle != null) {
            circle.remove();
        }
        if ((selectedMarker != null)) {
            selectedMarker.remove();
        }
        switch (from) {
            case "area":
                selectedMarker = map.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
                break;
            case "home":
                selectedMarker = map.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.home_marker)));
                break;
            case "office":
                selectedMarker = map.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.office_marker)));
                break;
            case "school":
                selectedMarker = map.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.school_marker)));
                break;
        }
        // Each new circle starts at defaultRadius (750 m or 10000 m), whatever radius was shown
        // before.
        circle = map.addCircle(new CircleOptions()
                .center(latLng)
                .radius(defaultRadius)
                .strokeColor(ContextCompat.getColor(this, R.color.colorWhite))
                .fillColor(ContextCompat.getColor(this, R.color.trans)));
        // Only while the label reads "Area not created" is it rewritten in kilometers: 750 m shows
        // 0.75 Km and 10000 m shows 10.0 Km. Both branches reset the seek bar to the default
        // radius.
        if (radiusView.getText().equals("Area not created")) {
            radiusSeekBar.setProgress(defaultRadius);
            double radius = circle.getRadius() / 1000;
            radiusView.setText("Circle Radius in Km: " + radius + " Km");
        } else {
            radiusSeekBar.setProgress(defaultRadius);
        }
    }

    /**
     * Taps stay ignored until editing turns the click listener on. From Android M on, location
     * needs a runtime grant; below M it is granted at install, so updates start without a check.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnMapClickListener(null);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                onConnected();
                map.setMyLocationEnabled(true);
            }
        } else {
            onConnected();
            map.setMyLocationEnabled(true);
        }
        // Zoom level 15 is applied once here; later camera moves in onLocationChanged recenter
        // without changing the zoom.
        map.animateCamera(CameraUpdateFactory.zoomTo(15.0f));
        if (mapFragmentView != null) {
            // The map's own buttons are found by their internal view ids.
            if (mapFragmentView.findViewById(Integer.parseInt("1")) != null) {
                // Get the button view
                View locationButton = ((View) mapFragmentView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
                // and move it to the bottom
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
                // Clears the top alignment and pins the button to the bottom, with right and
                // bottom margins of 30 and 120 pixels.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                layoutParams.setMargins(0, 0, 30, 120);
            }
        }
    }

    /**
     * Deletes the whole node at circleRef, not just center and radius, then clears the overlays
     * and returns the UI to its define state.
     */
    public void removeplace() {
        circleRef.removeValue();
        if (circle != null) {
            circle.remove();
        }
        if ((selectedMarker != null)) {
            selectedMarker.remove();
        }
        radiusView.setText("Area Deleted");
        defineView.setVisibility(View.VISIBLE);
        deleteButton.setVisibility(View.GONE);
        editView.setVisibility(View.GONE);
    }

    /**
     * Each retrive method does a one-shot read, so its listener gets one snapshot and no later
     * changes. These four build their paths directly rather than going through circleRef.
     */
    public void retriveArea() {
        circlesRef.child(userPhone).addListenerForSingleValueEvent(new AreaListener(this));
    }

    public void retriveHome() {
        placesRef.child(userPhone).child("Home").addListenerForSingleValueEvent(new MapsDataListener(this));
    }

    public void retriveOffice() {
        placesRef.child(userPhone).child("Office").addListenerForSingleValueEvent(new OfficeListener(this));
    }

    public void retriveSchool() {
        placesRef.child(userPhone).child("School").addListenerForSingleValueEvent(new SchoolListener2(this));
    }


    /**
     * Reads whichever node onCreate assigned to circleRef, so it follows the current "from" mode.
     */
    public void retrivecircle() {
        circleRef.addListenerForSingleValueEvent(new CircleListener3(this));
    }

    /**
     * Reads the entire places node, with every phone's entries, in one snapshot.
     */
    public void retriveplacess() {
        placesRef.addListenerForSingleValueEvent(new PlacesListener(this));
    }
}
