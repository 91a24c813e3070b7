/*
 * Shows where a group's members are on a map. onCreate logs an analytics event, makes two one-time
 * reads of the group node with GroupMembersListener and GroupInviteListener, and wires up the
 * title and history buttons. The map arrives asynchronously in onMapReady and is kept in
 * googleMap. startLocationRefresh requests each member's profile image and location once, then
 * posts RefreshRunnable2 on handler one second later. placeMarker and placeMarkerAndFocus parse
 * the shared locationString field and draw a marker whose icon comes from createCustomMarker.
 * Listener classes reach the fields through the public static accessors.
 */
package com.ixvevia.locate.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvevia.locate.R;
import com.ixvevia.locate.adpt.Members_adapter;
import com.ixvevia.locate.data.ContactList;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

import unnamed.GroupMembersListener;
import unnamed.TitleClickListener;
import unnamed.GroupInviteListener;
import unnamed.HistoryButtonListener;
import unnamed.MemberProfileListener;
import unnamed.MemberLocationListener;
import unnamed.RefreshRunnable2;

public class Grp_location extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    /**
     * Three separate database instances are used. The default root holds user profiles under
     * users, groupsRef holds groups, and liveLocationRef holds LiveLocation.
     */
    public DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
    public DatabaseReference groupsRef = FirebaseDatabase.getInstance("https://your-project-id-groups.firebaseio.com/").getReference();
    public DatabaseReference liveLocationRef = FirebaseDatabase.getInstance("https://sample-livelocation.example/").getReference();
    public TextView noMembersView, titleView;
    /**
     * locationString must hold text of the form prefix(lat,lng) before either marker method runs.
     */
    public String userPhone, memberPhone, groupId, selectedMember, locationString, creatorPhone;
    public ImageView profileImage;
    /**
     * Stays null until onMapReady runs, so the marker methods must not be called before then.
     */
    public GoogleMap googleMap;
    public ImageButton historyButton;
    public double latitude, longitude;
    public boolean isTracking = false;
    /**
     * A single options object is reused for every marker. Each call overwrites its position, title
     * and icon before calling addMarker.
     */
    public MarkerOptions markerOptions = new MarkerOptions();
    /**
     * Only the most recently added marker is kept here.
     */
    public Marker marker;
    public LatLng position;
    public ProgressDialog progressDialog;
    /**
     * Built along with the activity, so the runnables it posts run on the main thread.
     */
    public Handler handler = new Handler();
    public Runnable runnable;
    public MainPage mainPage = new MainPage();
    public ArrayList<ContactList> contacts = new ArrayList<>();
    public ArrayList<String> contactNames = new ArrayList<>();
    public String lastUpdate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.receivedlocation);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        noMembersView = findViewById(R.id.no_members);
        profileImage= findViewById(R.id.profileimage);
        titleView = findViewById(R.id.tittle);
        profileImage.setImageResource(R.drawable.account_group);
        // Requires a signed-in user. The same number is used as the item id and the analytics user
        // id below.
        userPhone = FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber() ;    //   User's PhoneNumber
        // firebase analytics
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, userPhone);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Group Location");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        mFirebaseAnalytics.setUserId(userPhone);
        mFirebaseAnalytics.setUserProperty("Activity", getLocalClassName());
        historyButton = findViewById(R.id.history);
        groupId = getIntent().getStringExtra("group_id");
        // Two independent one-time reads of the same group node, each handled by a different
        // listener.
        groupsRef.child("groups").child(groupId).addListenerForSingleValueEvent(new GroupMembersListener(this));
        titleView.setOnClickListener(new TitleClickListener(this));
        groupsRef.child("groups").child(groupId).addListenerForSingleValueEvent(new GroupInviteListener(this));
        historyButton.setOnClickListener(new HistoryButtonListener(this));
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.setOnMarkerClickListener(this);
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // This starts at zoom 12. placeMarkerAndFocus later zooms in to 14.
        this.googleMap.animateCamera(CameraUpdateFactory.zoomTo(12));
    }
    /**
     * Inflates the marker layout and starts a Glide load into its image view. It then measures and
     * lays out the view at screen size and draws it onto a bitmap of the measured size. The bitmap
     * shows whatever the view holds at the moment it is drawn. context must be an Activity because
     * it is cast to reach the window manager.
     */
    public Bitmap createCustomMarker(Context context,String uri) {

        @SuppressLint("InflateParams") View marker = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_marker, null);



        final ImageView markerImage = marker.findViewById(R.id.profile);
        Glide.with(getApplicationContext()).load(uri).placeholder(R.drawable.account).into(markerImage);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // A fixed width of 52 px with the height wrapping the content.
        marker.setLayoutParams(new ViewGroup.LayoutParams(52, ViewGroup.LayoutParams.WRAP_CONTENT));
        marker.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        marker.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        marker.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(marker.getMeasuredWidth(), marker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        marker.draw(canvas);

        return bitmap;

    }
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default click handling, which centres the marker and
        // opens its info window.
        return false;
    }
    @Override
    public void onBackPressed() {
        // returnToGroups already calls finish. The pending refresh is removed afterwards so it
        // does not run against the finishing screen.
        returnToGroups();
        // Remove location refresh timer
        if(handler!=null&&runnable!=null){
            handler.removeCallbacks(runnable);
        }
    }
    /** However the screen ends, its refreshing stops. */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    public static DatabaseReference getRootRef(Grp_location instance){
        return instance.rootRef;
    }
    public static DatabaseReference getGroupsRef(Grp_location instance){
        return instance.groupsRef;
    }
    public static DatabaseReference getLiveLocationRef(Grp_location instance){
        return instance.liveLocationRef;
    }
    public static GoogleMap getMap(Grp_location instance){
        return instance.googleMap;
    }
    /**
     * Returns its argument, so a caller can store and use it in one expression.
     */
    public static String setSelectedMember(Grp_location instance, String selectedMember){
        instance.selectedMember = selectedMember;
        return selectedMember;
    }
    public static String getSelectedMember(Grp_location instance){
        return instance.selectedMember;
    }
    /** "Later" on the invite: back to the groups list, still invited. */
    public void confirm(){
        returnToGroups();
    }
    public void returnToGroups(){
        Intent intent = new Intent(Grp_location.this, Groups.class);
        // CLEAR_TOP goes back to an existing groups screen if one is in the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
    /**
     * Each member's name is the key under users and under LiveLocation. An empty list makes no
     * reads but still schedules the runnable.
     */
    public void startLocationRefresh(final ArrayList<ContactList> members){
        for(int counter = 0;members.size()>counter;counter++){
            final String name=members.get(counter).getName();
            rootRef.child("users").child(name).child("profile").child("image").addListenerForSingleValueEvent(new MemberProfileListener(this));
            liveLocationRef.child("LiveLocation").child(name).child("location").addListenerForSingleValueEvent(new MemberLocationListener(this,name));
        }
        // Only the latest runnable is kept in the field, and onBackPressed removes only that one;
        // onDestroy removes them all.
        runnable = new RefreshRunnable2(this,members);
        // The delay is 1000 ms, so the next refresh starts about one second after this one.
        handler.postDelayed(runnable,1000);
    }
    public void showMemberPicker(ArrayList<ContactList> members){
        // Closes any dialog already open before creating a new one.
        try {if (progressDialog != null) if (progressDialog.isShowing()) progressDialog.dismiss();
            progressDialog = ProgressDialog.show(Grp_location.this, "Select Member", "", true);
            // The progress dialog's content is replaced with the member list layout, and the
            // adapter runs in "history" mode. Any failure here, such as the layout lacking
            // R.id.selected, is only printed.
            progressDialog.setContentView(R.layout.members_list);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            RecyclerView contactList = progressDialog.findViewById(R.id.selected);
            contactList.setHasFixedSize(true);
            Members_adapter contactsAdapter = new Members_adapter(members, "history", this);
            contactList.setLayoutManager(new LinearLayoutManager(this));
            contactList.setAdapter(contactsAdapter);
        }catch (Exception e){
            e.printStackTrace();

        }
    }
    public void placeMarker( String phone,String uri){
        if (locationString != null) {
           // This is an empty string when the number is not in the device's contacts.
           String displayName = getContactName(phone,this);
            // For example, "lat/lng: (12.5,77.25)" splits at "(" into "12.5,77.25)". Splitting
            // that at "," gives latitude 12.5, and cutting "77.25)" at ")" gives longitude 77.25.
            // Text without "(" throws ArrayIndexOutOfBoundsException.
            String[] coordinatesString = locationString.split("\\(")[1].split(",");
            latitude = Double.parseDouble(coordinatesString[0]);
            longitude = Double.parseDouble(coordinatesString[1].split("\\)")[0]);
            position = new LatLng(latitude, longitude);
            markerOptions.position(position);
            markerOptions.title(displayName);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createCustomMarker(this, uri)));
            marker = googleMap.addMarker(markerOptions);
        }
    }
    /**
     * Same parsing and marker as placeMarker, and then the camera moves to this one point.
     */
    public void placeMarkerAndFocus(String phone, String uri){
        if (locationString != null) {
            String displayName = getContactName(phone,this);
            String[] coordinatesString = locationString.split("\\(")[1].split(",");
            latitude = Double.parseDouble(coordinatesString[0]);
            longitude = Double.parseDouble(coordinatesString[1].split("\\)")[0]);
            position = new LatLng(latitude, longitude);
            markerOptions.position(position);
            markerOptions.title(displayName);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createCustomMarker(this,uri)));
            marker = googleMap.addMarker(markerOptions);
            // The bounds hold a single point, so the camera simply centres on this member.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(position);
            LatLngBounds bounds = builder.build();
            int padding = 200; // offset from edges of the map in pixels
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
            googleMap.moveCamera(cu);
            // Centres first, then zooms to 14 over 2000 ms.
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(14),2000,null);
        }
    }
    /**
     * Looks the number up through PhoneLookup. Uri.encode keeps characters such as "+" intact in
     * the path. Only the first match is used, and the result is "" when nothing matches or the
     * query returns null.
     */
    public String getContactName(String phoneNumber, Context context) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        String[] projection = new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME};
        Cursor cursor=context.getContentResolver().query(uri,projection,null,null,null);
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
