/*
 * Shows the location history of the user whose phone number arrives as the intent extra "user", on
 * a map above a horizontal list of dates. onCreate binds the date list to the shared dates field
 * and works out a display name. It then reads that user's whole History node once, which
 * HistoryDataListener handles. dateselected reads the child for one date with
 * DateSelectedListener. placeMarkerAndFocus draws either a dot or a titled red marker and moves
 * the camera to it. Listener classes reach the fields through the public static accessors.
 */
package com.ixvevia.locate.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevia.locate.GoesTo;
import com.ixvevia.locate.R;
import com.ixvevia.locate.adpt.Dates_Adapter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import unnamed.DateAdapterObserver;
import unnamed.HistoryDataListener;
import unnamed.FabClickListener;
import unnamed.DateSelectedListener;

public class History_Page extends AppCompatActivity implements OnMapReadyCallback {
    public DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
    public DatabaseReference historyRef = FirebaseDatabase.getInstance("https://sample-history.example/").getReference();
    /**
     * filterValue starts at "0" and is changed only through setFilterValue.
     */
    public String userPhone, ownPhone, selectedDate, contactDisplayName, timeText, filterValue = "0";
    public double latitude,longitude;
    public GoogleMap map;
    public LatLng position;
    public Dates_Adapter dateAdapter;
    public FloatingActionButton fab ;
    public Marker selectedMarker, dotMarker;
    public ArrayList<String> dates = new ArrayList<>();
    public ArrayList<Object> chatPartners = new ArrayList<>();
    public ArrayList<String> chatIds = new ArrayList<>();
    public GoesTo goesTo = new GoesTo();
    /**
     * Two reusable option sets, one for dot markers and one for the selected marker. Each is
     * overwritten before every addMarker call.
     */
    public MarkerOptions selectedMarkerOptions = new MarkerOptions(), dotMarkerOptions = new MarkerOptions();
    public ArrayList<String> labels = new ArrayList<>();
    public ArrayList<Long> timestamps = new ArrayList<>();
    public ArrayList<String> locations = new ArrayList<>();
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_page);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getString(R.string.history));
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
        if (firebaseUser != null) {
            // ownPhone stays null when no user is signed in.
            ownPhone = firebaseUser.getPhoneNumber();
        }
         fab = findViewById(R.id.fab);
        RecyclerView dateList = findViewById(R.id.date_list);
        LinearLayoutManager dateLayout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        dateAdapter = new Dates_Adapter(this, dates);
        dateList.setHasFixedSize(true);
        // The list is stacked from its end, so the last dates in the list are the ones shown.
        dateLayout.setStackFromEnd(true);
        dateLayout.setSmoothScrollbarEnabled(true);
        dateList.setLayoutManager(dateLayout);
        dateList.setAdapter(dateAdapter);
        // Scrolls towards the end of the list. DateAdapterObserver, registered next, is told about
        // later changes to the data.
        dateList.smoothScrollToPosition(Objects.requireNonNull(dateList.getAdapter()).getItemCount());
        dateList.getAdapter().registerAdapterDataObserver(new DateAdapterObserver(this,dateList));

        userPhone = getIntent().getStringExtra("user");
        contactDisplayName = getContactName(userPhone,this);
        // getContactName returns "" when there is no match, and in that case the raw phone number
        // is shown instead.
        if (contactDisplayName.equals(""))
            contactDisplayName = userPhone;

        // userPhone must be non-null here because it is the key of this one-time read.
        historyRef.child("History").child(userPhone).addListenerForSingleValueEvent(new HistoryDataListener(this));
        fab.setOnClickListener(new FabClickListener(this));
    }
    public static GoogleMap getMap(History_Page instance){

        return instance.map;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // map is null until this runs, and placeMarkerAndFocus needs it.
        map = googleMap;
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }
    public static ArrayList getChatPartners(History_Page instance){
        return instance.chatPartners;
    }
    public static String getOwnPhone(History_Page instance){
        return instance.ownPhone;
    }
    public static DatabaseReference getRootRef(History_Page instance){
        return instance.rootRef;
    }
    public static ArrayList getChatIds(History_Page instance){
        return instance.chatIds;
    }
    /**
     * Returns its argument, so a caller can store and use it in one expression.
     */
    public static String setSelectedDate(History_Page instance, String date){
        instance.selectedDate = date;
        return date;
    }
    public static String getSelectedDate(History_Page instance){
        return instance.selectedDate;
    }
    public static String setFilterValue(History_Page instance, String filterValue){
        instance.filterValue = filterValue;
        return filterValue;
    }
    public static String getFilterValue(History_Page instance){
        return instance.filterValue;
    }
    /**
     * location must have the form prefix(lat,lng), parsed as in the group map. A tag of "0" draws
     * an untitled dot. Any other tag becomes the title of a red marker whose info window opens at
     * once. tag must be non-null.
     */
    public void placeMarkerAndFocus(String location, String tag){
    if(location != null) {

            String[] coordinatesString = location.split("\\(")[1].split(",");
            latitude = Double.parseDouble(coordinatesString[0]);
            longitude = Double.parseDouble(coordinatesString[1].split("\\)")[0]);
            position = new LatLng(latitude, longitude);
        if(tag.equals("0")){
            dotMarkerOptions.position(position);
            dotMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_dot));
            dotMarker = map.addMarker(dotMarkerOptions);
        }else {
            selectedMarkerOptions.position(position).title(tag);
            selectedMarkerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
            selectedMarker = map.addMarker(selectedMarkerOptions);
            selectedMarker.showInfoWindow();
        }
        map.moveCamera(CameraUpdateFactory.newLatLng(position));
        // Centres on the point first, then animates to zoom 15.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
    }
}
    public void dateselected(String selectedDate){
        // The date string is used directly as the child key under the user's History node.
        historyRef.child("History").child(userPhone).child(selectedDate).addListenerForSingleValueEvent(new DateSelectedListener(this));
    }
    /**
     * Converts to 12-hour text in the device's time zone and also stores it in timeText. Minutes
     * are not zero-padded: 00:05 gives "00:5 AM", 13:07 gives "1:7 PM", 12:30 gives "12:30 PM",
     * and 09:45 gives "9:45 AM".
     */
    public String calculatetime(long time){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        if (hour == 0) {
            timeText = "00:" + minutes + " AM";
        } else if (hour > 12) {
            hour = hour-12;
            timeText = hour+":" + minutes + " PM";
        } else {
            timeText = hour+":" + minutes + (hour == 12 ? " PM" : " AM");
        }
            return timeText;
    }
    /**
     * Same lookup as in the group map. The cursor is closed whenever the query returns one, and
     * the result is "" when there is no match.
     */
    public String getContactName(String phoneNumber, Context context) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        String[] projection = new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME};
        @SuppressLint("Recycle") Cursor cursor= context.getContentResolver().query(uri,projection,null,null,null);

        String contactName="";
        if(cursor != null) {
            if (cursor.moveToFirst()) {
                contactName=cursor.getString(0);
            }
            cursor.close();
        }

        return contactName;
    }
}
