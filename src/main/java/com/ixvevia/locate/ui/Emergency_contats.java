/*
 * Lists the signed-in user's emergency contacts from users/<phone>/Emergency and keeps the list in
 * step through a persistent database listener. onCreate shows a blocking progress dialog,
 * dismissing it at once when there is no active network. It then logs an analytics event, binds
 * the contacts list to Emergency_Adapter and attaches the listener through authto_list. Listener
 * and click-handler classes reach this activity's state through the static accessors.
 * getContactName turns a phone number into a device contact's display name.
 */
package com.ixvevia.locate.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevia.locate.R;
import com.ixvevia.locate.adpt.Emergency_Adapter;
import com.ixvevia.locate.data.user;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import unnamed.ProgressCancelListener;
import unnamed.SwitchCheckListener;
import unnamed.AddContactClickListener;
import unnamed.AddMemberClickListener;
import unnamed.ContactsValueListener2;

public class Emergency_contats extends AppCompatActivity{


    /**
     * Shown as soon as the screen opens. It is dismissed here only when there is no network or on
     * back.
     */
    public Dialog progressDialog;
    public DatabaseReference usersRef=FirebaseDatabase.getInstance().getReference().child("users");
    public DatabaseReference emergencyRef;
    public RecyclerView contactsList;
    /**
     * The same list instance is given to the adapter, so updates must change this list rather than
     * replace it.
     */
    public ArrayList<user> contacts = new ArrayList<>();

    public TextView titleText;
    public Emergency_Adapter adapter;

    public FrameLayout fabLayout;
    public SharedPreferences prefs;
    public LinearLayout hintLayout;
    public Button addMemberButton;
    public FloatingActionButton addContactFab;
    public RelativeLayout mainLayout;
    public String selectedName,selectedId;
    public DatabaseReference contactsRef;
    public ValueEventListener contactsListener;

    /**
     * The static accessors expose fields to listener classes in another package. setEmergencyRef
     * returns the reference it stored.
     */
    public static ArrayList getContacts(Emergency_contats activity) {
        return activity.contacts;
    }

    public static Dialog getProgressDialog(Emergency_contats activity) {
        return activity.progressDialog;
    }

    public static DatabaseReference getEmergencyRef(Emergency_contats activity) {
        return activity.emergencyRef;
    }

    public static DatabaseReference getUsersRef(Emergency_contats activity) {
        return activity.usersRef;
    }

    public static DatabaseReference setEmergencyRef(Emergency_contats activity, DatabaseReference reference) {
        activity.emergencyRef = reference;
        return reference;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emergency_list);
        TextView networkInternet=findViewById(R.id.no_internet);
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setView(R.layout.progess_bar);
        progressDialog=builder.create();
        progressDialog.setOnCancelListener(new ProgressCancelListener(this));
        // Touches outside the dialog are ignored, but the back key still cancels it, and
        // ProgressCancelListener handles that.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        ConnectivityManager manager=(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=manager.getActiveNetworkInfo();
        // A null active network means no default network exists. The offline notice is shown, but
        // the database listener is still attached below.
        if (networkInfo==null)
        {
            progressDialog.dismiss();
            networkInternet.setVisibility(View.VISIBLE);
        }
        else
        {
            networkInternet.setVisibility(View.GONE);
        }
        prefs= PreferenceManager.getDefaultSharedPreferences(this);
        fabLayout=findViewById(R.id.fab);
        hintLayout=findViewById(R.id.hinttext);
        addContactFab=findViewById(R.id.add_contact);
        contactsList=findViewById(R.id.authenticated_list);
        titleText=findViewById(R.id.toolbar_title);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        final FirebaseAuth firebaseAuth=FirebaseAuth.getInstance();
        mainLayout=findViewById(R.id.main_view);
        FirebaseUser user = firebaseAuth.getCurrentUser();
        // Requires a signed-in user with a phone number, because it keys the Emergency path and
        // the analytics user id.
        final String phoneNumber=user.getPhoneNumber();
        // Forces a token refresh. The returned task is not awaited.
        user.getIdToken(true);
        FirebaseAnalytics firebaseAnalytics=FirebaseAnalytics.getInstance(this);
        Bundle bundle=new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID,phoneNumber);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,"Emergency Page");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,bundle);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        firebaseAnalytics.setUserId(phoneNumber);
        firebaseAnalytics.setUserProperty("Activity",getLocalClassName());
        adapter=new Emergency_Adapter(this,contacts,phoneNumber);
        contactsList.setHasFixedSize(true);
        contactsList.setLayoutManager(layoutManager);
        contactsList.setAdapter(adapter);
        addMemberButton=findViewById(R.id.add_member);
        // Listens on users/<phone>/Emergency.
        authto_list(usersRef.child(phoneNumber).child("Emergency"));
        fabLayout.setVisibility(View.VISIBLE);
        titleText.setText(R.string.emergency_contact);


        SwitchCompat switchCompat = findViewById(R.id.switcher);
        // The switch starts from the "switchOn" preference, which defaults to false.
        switchCompat.setChecked(prefs.getBoolean("switchOn",false));

        switchCompat.setOnCheckedChangeListener(new SwitchCheckListener(this));


        addContactFab.setOnClickListener(new AddContactClickListener(this));



        addMemberButton.setOnClickListener(new AddMemberClickListener(this));

    }
    /**
     * Empties the list, then attaches a listener that stays active until onDestroy removes it.
     */
    public void authto_list(DatabaseReference database)
    {
        contacts.clear();
        contactsRef = database;
        // addValueEventListener returns the listener it was given. That listener is stored
        // together with its reference so onDestroy can detach the same pair.
        contactsListener = database.addValueEventListener(new ContactsValueListener2(this));
    }

    @Override
    protected void onDestroy() {
        // contactsRef and contactsListener are set in onCreate through authto_list before this
        // runs.
        contactsRef.removeEventListener(contactsListener);
        super.onDestroy();
    }
    /**
     * PhoneLookup's filter URI matches the number against device contacts in their stored formats,
     * and only the first row's display name is used. With no match, or a null cursor, the result
     * is "". Querying contacts needs the READ_CONTACTS permission.
     */
    public String getContactName(String phoneNumber, Context context) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber));

        String[] projection = new String[] {ContactsContract.PhoneLookup.DISPLAY_NAME};

        String contactName = "";
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                contactName = cursor.getString(0);
            }
            cursor.close();
        }
        return contactName;
    }

    @Override
    public void onBackPressed() {
        // Back closes the progress dialog if it is open, then finishes this activity without
        // starting another one.
        if (progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
        Emergency_contats.this.finish();
    }


}
