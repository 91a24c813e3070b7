/*
 * Lists contacts for a purpose set by the intent extra "type": a chat, emergency contacts,
 * location permission ("Authenticated_to") or a new group ("Create_group"). onCreate builds the
 * views, progress dialog, analytics and database references, then runs ContactsLoader, which reads
 * the device's phone numbers into allContacts and then hands a one-time read of users/<own
 * number>/Contact to ContactsValueListener. The adapter draws userList; taps come back through
 * onClickCalled, which branches on type, and Authfor and places open choice dialogs whose
 * listeners share small arrays.
 */
package com.ixvevia.locate.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevia.locate.GoesTo;
import com.ixvevia.locate.R;
import com.ixvevia.locate.adpt.App_contact_Adapter;
import com.ixvevia.locate.data.user;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.ArrayList;

import unnamed.AddMemberListener;
import unnamed.ContactChoiceListener;
import unnamed.ContactsChatListener;
import unnamed.ContactsDialogListener;
import unnamed.ContactsSelectClickListener;
import unnamed.ContactsValueListener;
import unnamed.EmergencyContactHolder;
import unnamed.InviteClickListener;
import unnamed.PermissionDoneListener;
import unnamed.PlaceChoiceListener;
import unnamed.PlacesDoneListener;

public class ContactsPage	extends	AppCompatActivity	{
    public	TextView	noInternetView;
    public	LinearLayout	inviteLayout;
    public	Button	addMemberButton;
    public	RelativeLayout	mainLayout;
    /**
     * Read from the "type" extra; it must be set, since onCreate calls equals on it and
     * onBackPressed switches on it, and a switch on a null string throws.
     */
    public	String	type;
    public	LinearLayout noDataLayout;
    public	RecyclerView	recyclerView;
    public	DatabaseReference Users_ref = FirebaseDatabase.getInstance().getReference().child("users");
    /**
     * Normalised numbers from the device contacts, without duplicates or the user's own number;
     * stays null until the loader finds at least one contact.
     */
    public	ArrayList<String>	allContacts;
    public	DatabaseReference	contactRef,	circleRef;
    public	ArrayList<user>	userList	=	new	ArrayList<>();
    public	ArrayList<Object>	chatPhones	=	new	ArrayList<>();
    public	ArrayList<String>	chatIds	=	new	ArrayList<>();
    /**
     * Static, so it can be reached without an instance; each onCreate overwrites it.
     */
    @SuppressLint("StaticFieldLeak")
    public static TextView	create;
    public	String	phoneNumber;
    public	GoesTo goesTo	=	new	GoesTo();
    public	App_contact_Adapter	adapter;
    public	int	retryCount	=	0;
    public	int	count	=	0;
    public	String	selectedName,place,userId,contactId,selectedPhone,	selectedNumber;
    public	MainPage	mainPage	=	new	MainPage();
    /**
     * Holds the analytics parameters logged in onCreate and is handed out through
     * getAnalyticsBundle.
     */
    public	Bundle	bundle	=	new	Bundle();
    public	Dialog	progressDialog;
    public	DatabaseReference	chatsRef;
    public	ArrayList<String>	groupNumbers	=	new	ArrayList<String>();
    public	ArrayList<String>	contactNumbers	=	new	ArrayList<String>();
    public	View	customToastView;
    public	TextView	toastMessageView;
    /**
     * Labels for the single-choice permission dialog; a choice's position in this array is the
     * index the dialog listeners receive.
     */
    public final String[] Permissions	=	{	" Live Location Only",
            " Live Location With Locality",	" Live Location With Places"	};
    public	DatabaseReference	placesRef;

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users);
        TextView tv= findViewById(R.id.toolbar_title);
        tv.setText(R.string.contact);
        noInternetView = findViewById(R.id.no_internet);
        FirebaseApp.initializeApp(getApplicationContext());
        AlertDialog.Builder builder = new AlertDialog.Builder(ContactsPage.this);
        builder.setView(R.layout.progess_bar);
        progressDialog = builder.create();
        // A back press cancels the dialog, which dismisses it and leaves through onBackPressed;
        // touches outside are ignored.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                progressDialog.dismiss();
                onBackPressed();
            }
        });
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        inviteLayout = findViewById(R.id.invite);
        addMemberButton = findViewById(R.id.add_member);
        mainLayout = findViewById(R.id.main_view);
        // Network	Connectivity	Checking
        ConnectivityManager	connectivityManager	=	(ConnectivityManager)	getSystemService
                (Context.CONNECTIVITY_SERVICE);
        //noinspection	ConstantConditions
        if	(connectivityManager.getActiveNetworkInfo()	==	null)	{
            // With no active network the dialog is dropped at once and the no-internet text shown;
            // the contacts load still starts below.
            progressDialog.dismiss();
            noInternetView.setVisibility(View.VISIBLE);
        }	else	{
            noInternetView.setVisibility(View.GONE);
        }
        create = findViewById(R.id.create);
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // A signed-in user is required; the phone number keys users/<phone>, is passed to the
        // adapter and is left out of the contact list.
        phoneNumber = firebaseUser.getPhoneNumber();
        firebaseUser.getIdToken(true);
        FirebaseAnalytics	mFirebaseAnalytics	=	FirebaseAnalytics.getInstance(ContactsPage.this);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID,	phoneNumber);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,	"Contacts Page");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,	bundle);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        mFirebaseAnalytics.setUserId(phoneNumber);
        String	activityName	=	getLocalClassName();
        mFirebaseAnalytics.setUserProperty("Activity",	activityName);
        // The same Contact node that Contact_Details marks with Blocked, saved and block entries.
        contactRef = Users_ref.child(phoneNumber).child("Contact");
        // Circle and places live in separate database instances, reached by helpers through
        // getCircleRef and getPlacesRef.
        circleRef = FirebaseDatabase.
                getInstance("https://sample-circle.example/").getReference().
                child("Circle");
        placesRef = FirebaseDatabase.
                getInstance("https://sample-places.example/").getReference().
                child("places");
        LayoutInflater inflater = getLayoutInflater();
        // The custom toast view is inflated once here; toastMessageView is its text and both are
        // public fields.
        customToastView = inflater.inflate(R.layout.custom_toast,
                (ViewGroup) findViewById(R.id.custom_toast_layout));
        toastMessageView = customToastView.findViewById(R.id.custom_toast_message);
        inviteLayout.setOnClickListener(new	InviteClickListener(this));
        addMemberButton.setOnClickListener(new	AddMemberListener(this));
        type = getIntent().getStringExtra("type");
        recyclerView = findViewById(R.id.usersView);
        noDataLayout = findViewById(R.id.nodata);
        // The create button only stays visible when a group is being built.
        if	(!type.equals("Create_group"))	{
            create.setVisibility(View.GONE);
        }
        // THREAD_POOL_EXECUTOR lets the load run alongside other AsyncTasks instead of queueing
        // behind them on the serial executor.
        new ContactsLoader().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        LinearLayoutManager manager = new LinearLayoutManager(this,	LinearLayoutManager.VERTICAL,
                false);
        // The adapter holds userList itself, so whatever fills that list and notifies the adapter
        // updates the rows.
        adapter = new	App_contact_Adapter(this,	userList,	type,	phoneNumber);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        create.setOnClickListener(new	ContactsSelectClickListener(this));
    }

    /**
     * owner gives ContactsValueListener, built with this task, a reference to the page.
     */
    @SuppressLint("StaticFieldLeak")
    public class ContactsLoader extends AsyncTask<String, Void, String>{
        public final ContactsPage owner = ContactsPage.this;

        @Override
        public String doInBackground(String... strings) {
            getContactList();
            contactRef.addListenerForSingleValueEvent(new ContactsValueListener(this));
            return "Executed";
        }
    }

    /**
     * Shows the three permission choices for one phone number. The one-element arrays place and
     * index are holders passed to both ContactChoiceListener and PermissionDoneListener, so a
     * value one stores is seen by the other; index starts at -1, meaning nothing chosen. Cancel
     * closes with no other action.
     */
    public void Authfor(final String phone) {
        final	String[]	place	=	{null};
        final	int[]	index	=	{-1};
        AlertDialog.Builder	builder	=	new	AlertDialog.Builder(ContactsPage.this);
        builder.setTitle("Permission ");
        builder.setCancelable(false);
        builder.setSingleChoiceItems(Permissions,	-1,	new	ContactChoiceListener(this, place, index));
        builder.setPositiveButton("Done",	new	PermissionDoneListener(this, index, phone, place))
                .setNegativeButton("Cancel",	null);
        AlertDialog	builderDialog	=	builder.create();
        // The dialog is not shown for an activity that is already finishing.
        if(!isFinishing()){
            builderDialog.show();
        }
        else
            builderDialog.dismiss();
    }
    /**
     * Reads every device contact that has a phone number, querying its phone rows by CONTACT_ID,
     * and collects each number in normalised form into allContacts. A new list is created only
     * when the contacts query returns at least one row, so with no contacts allContacts keeps its
     * previous value.
     */
    public void getContactList() {
        ContentResolver cr = getApplicationContext().getContentResolver();
        Cursor cur =cr.query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null, null);
        if((cur!=null?cur.getCount():0) >0){
            allContacts = new ArrayList<>();
            while (cur.moveToNext()) {
                //noinspection	ConstantConditions
                String id = cur.getString(
                        cur.getColumnIndex(ContactsContract.Contacts._ID));
                if (cur.getInt(cur.getColumnIndex(
                        ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    Cursor pCur = cr.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = ?",
                            new String[]{id}, null);
                    if (pCur != null) {
                        while (pCur.moveToNext()) {
                            String phone = pCur.getString(pCur.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER));
                            if (phone != null) {
                                // Worked example: "012345 67890" loses its spaces to "01234567890"
                                // and its leading zero to "1234567890", then parsing with region
                                // IN gives "+911234567890". A number already starting with "+"
                                // skips parsing.
                                phone =	phone.replace(" ",	"");
                                // Only one leading zero is removed, so "0044..." becomes "044..."
                                // before parsing.
                                if	(phone.length()	>	0	&&	phone.charAt(0)	==	'0')	{
                                    phone	=	phone.replaceFirst("0",	"");
                                }
                                PhoneNumberUtil	phoneUtil	=	PhoneNumberUtil.getInstance();
                                if	(phone.length()	>	0	&&	phone.charAt(0)	!=	'+')	{
                                    try	{
                                        // The country code is cut from the text form of the parsed
                                        // number and put before its national number, so digits
                                        // that already start with the code get it once. If
                                        // parsing fails, the number is kept without a "+".
                                        PhoneNumber	numberProto	=	phoneUtil.parse(phone,	"IN");
                                        phone	=	"+"	+	String.valueOf(numberProto).split(":")[1].split(" ")[1]	+	numberProto.getNationalNumber();
                                    }	catch	(Exception	ignored)	{
                                    }
                                }
                                // The own-number check and the duplicate check compare exact
                                // strings, so they catch only numbers already in the same
                                // normalised form.
                                if	(!phone.equals(phoneNumber))	{
                                    if(!allContacts.contains	(phone))	{
                                        allContacts.add(phone);
                                    }
                                }
                            }
                        }
                        // Each contact's phone cursor is closed before the next contact is read.
                        pCur.close();
                    }
                }
            }
        }
        if(cur!=null)
            cur.close();
    }

    @Override
    public void onBackPressed() {
        Intent	intent;
        // Each branch finishes this page and opens the screen paired with that type; any other
        // type goes to MainPage.
        switch (type) {
            case "Authenticated_to":
                intent = new Intent(ContactsPage.this, Auth_page.class);
                finish();
                startActivity(intent);
                break;
            case "chat":
                intent	= new Intent(ContactsPage.this, Chat_list.class);
                finish();
                startActivity(intent);
                break;
            case "emergency":
                intent = new Intent(ContactsPage.this, Emergency_contats.class);
                finish();
                startActivity(intent);
                break;
            case "Create_group":
                intent = new Intent(ContactsPage.this, Groups.class);
                finish();
                startActivity(intent);
                break;
            default:
                intent = new Intent(ContactsPage.this, MainPage.class);
                finish();
                startActivity(intent);
                break;
        }
    }

    /**
     * The phoneNumber parameter is the tapped contact's number and shadows the field, so
     * this.phoneNumber is the user's own. Emergency mode reads the own Emergency node once through
     * EmergencyContactHolder, Authenticated_to opens the permission dialog, and every other type
     * reads the own chats node once through ContactsChatListener; place is only passed on in that
     * last branch.
     */
    public	void onClickCalled(String phoneNumber,	String	place)	{
        switch	(type)	{
            case	"emergency":
                // Read once per tap, so taps do not pile up listeners on the Emergency node.
                Users_ref.child(this.phoneNumber).child("Emergency")
                        .addListenerForSingleValueEvent(new	EmergencyContactHolder(this, phoneNumber));

                break;

            case	"Authenticated_to":
                Authfor(phoneNumber);
                adapter.notifyDataSetChanged();
                break;
            default:
                Users_ref.child(this.phoneNumber).child("chats").
                        addListenerForSingleValueEvent(new ContactsChatListener
                                (this, phoneNumber,place));
                break;
        }
    }

    /**
     * Offers Home, Office and School with none checked. checkedPlaces holds the checked state in
     * the same order as places.
     */
    public	void	places(final	String	place,	final	String	contactPhone)	{
        // checkedPlaces and selected_places are shared by PlaceChoiceListener and
        // PlacesDoneListener, so any change one makes is visible to the other; place and
        // contactPhone are only passed through to Done.
        String[]	places;
        final	boolean[]	checkedPlaces	=	new	boolean[]{false,	false,	false};
        places	=	new	String[]{"Home",	"Office",	"School"};
        final	ArrayList<String>	selected_places	=	new	ArrayList<>();
        AlertDialog.Builder	placesDialog	=	new	AlertDialog.Builder(ContactsPage.this);
        placesDialog.setTitle(R.string.select_place);
        placesDialog.setMultiChoiceItems(places,	null,	new	PlaceChoiceListener
                (this, checkedPlaces,	selected_places));
        placesDialog.setPositiveButton("Done!",	new	PlacesDoneListener(this,
                selected_places,	checkedPlaces,
                places,	place,	contactPhone));
        placesDialog.setNegativeButton("Cancel",	new	ContactsDialogListener(this));
        placesDialog.create().show();
    }

    /**
     * Opens the system chooser with a plain-text message holding the store link built from this
     * app's package name; any exception is ignored and the page stays as it was.
     */
    public final void shareApp()
    {
        try {
            final String appPackageName = getPackageName();// getPackageName() from Context or Activity object
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String shareMessage= "\n I recommend this application \n \n";
            shareMessage = shareMessage + "http://play.google.com/store/apps/details?id="
                    + appPackageName +"\n\nPlease install & join this App.";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(sharingIntent, "Choose One"));
        } catch(Exception e) {
        }
    }

    /**
     * Static getters give helper classes the page's live objects, not copies, so their changes
     * reach the adapter and lists directly.
     */
    public static DatabaseReference getCircleRef(ContactsPage page) { return page.circleRef; }
    public static DatabaseReference getPlacesRef(ContactsPage page) { return page.placesRef; }
    public static ArrayList<Object> getChatPhones(ContactsPage page) { return page.chatPhones; }
    public static ArrayList<String> getChatIds(ContactsPage page) { return page.chatIds; }
    public static App_contact_Adapter getAdapter(ContactsPage page) { return page.adapter; }
    public static Bundle getAnalyticsBundle(ContactsPage page) { return page.bundle; }
    /** The numbers picked for a new group. */
    public static ArrayList<String> getGroupNumbers(ContactsPage page) { return page.groupNumbers; }
    /** The listed contacts' numbers, by adapter position. */
    public static ArrayList<String> getContactNumbers(ContactsPage page) { return page.contactNumbers; }
    }
