/*
 * Shows one person's live position. onCreate reads the number and name extras and points
 * locationRef at LiveLocation/<number>/location in a separately addressed database. The listener
 * is attached only in onMapReady, so map is set before any value can arrive. updateMarker turns
 * locationString into a LatLng and places or moves the marker. onDestroy detaches the same
 * listener instance.
 */
package com.ixvevia.locate.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ixvevia.locate.R;

import unnamed.ShowLocationListener;

/**
 * One person's live location on the map: follows LiveLocation/<number>/location (the "number"
 * extra), which Location_update writes as "lat/lng: (a,b)", and moves their marker with it.
 */
public class ShowLocation extends AppCompatActivity implements OnMapReadyCallback {

    public String number, name, locationString;
    public GoogleMap map;
    public Marker marker;
    public TextView noLocationText;
    public DatabaseReference locationRef;
    public ShowLocationListener locationListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_location);
        number = getIntent().getStringExtra("number");
        name = getIntent().getStringExtra("name");
        TextView titleText = findViewById(R.id.toolbar_title);
        titleText.setText(name);
        noLocationText = findViewById(R.id.no_location);
        // A database instance chosen by URL rather than the app's default one.
        locationRef = FirebaseDatabase.getInstance("https://sample-livelocation.example/").getReference()
                .child("LiveLocation").child(number).child("location");
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Kept in a field so onDestroy can remove this exact instance.
        locationListener = new ShowLocationListener(this);
        locationRef.addValueEventListener(locationListener);
    }

    /** Places or moves the marker at locationString; with no position stored it says so. */
    public void updateMarker() {
        // A missing value or text without "(" counts as no position. The notice shows, and any
        // existing marker stays where it is.
        if (locationString == null || !locationString.contains("(")) {
            noLocationText.setVisibility(View.VISIBLE);
            return;
        }
        noLocationText.setVisibility(View.GONE);
        // For "lat/lng: (12.97,77.59)", the text after "(" is "12.97,77.59)", the text before ")"
        // is "12.97,77.59", and the split gives "12.97" and "77.59".
        String[] latLng = locationString.split("\\(")[1].split("\\)")[0].split(",");
        LatLng position = new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
        // The first position creates a marker titled with the name; later positions only move it.
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(position).title(name));
        } else {
            marker.setPosition(position);
        }
        // The camera follows each update at zoom 15.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
    }

    @Override
    public void onDestroy() {
        // Null if the map never became ready, so there is nothing to detach.
        if (locationListener != null) {
            locationRef.removeEventListener(locationListener);
        }
        super.onDestroy();
    }
}
