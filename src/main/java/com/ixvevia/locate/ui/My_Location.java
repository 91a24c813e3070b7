package com.ixvevia.locate.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvevia.locate.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import unnamed.MapSnapshotListener;

/**
 * Picks a place to send in a chat. A tap on the map marks it; Send snapshots the map, and
 * MapSnapshotListener reopens the chat (this screen's extras group_id, group_name, number) with
 * the snapshot and latLng.
 */
public class My_Location extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMapClickListener, View.OnClickListener {
    public GoogleMap map;
    public Marker marker;
    /** The picked place in LatLng's text form, "lat/lng: (a,b)"; null until the map is tapped. */
    public String latLng;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_location);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        findViewById(R.id.send_location).setOnClickListener(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnMapClickListener(this);
    }

    @Override
    public void onMapClick(LatLng point) {
        if (marker != null) marker.remove();
        marker = map.addMarker(new MarkerOptions().position(point));
        latLng = point.toString();
    }

    @Override
    public void onClick(View v) {
        if (latLng == null) {
            Toast.makeText(this, R.string.pick_place, Toast.LENGTH_SHORT).show();
        } else {
            map.snapshot(new MapSnapshotListener(this));
        }
    }

    /** Back returns to the chat, which closed when this screen opened. */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Chat_box.class).putExtras(getIntent())
                .putExtra("from", "Chat_list").putExtra("status", "running"));
        finish();
    }
}
