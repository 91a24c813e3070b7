/*
 * Shows the signed-in user's saved contacts so members can be picked for the group whose id
 * arrives in the starting intent. onCreate reads the group id, title and any pre-selected numbers,
 * builds the reference users/<own phone>/Contact, starts a one-shot read of it through
 * ContactLoadTask, and wires the list adapter and the floating button. The contact list, the two
 * member lists and several scratch strings are public fields, and static getter and setter pairs
 * expose them for a given activity instance. Pressing back reopens the group details screen for
 * the same group.
 */
package com.ixvevia.locate.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevia.locate.R;
import com.ixvevia.locate.adpt.App_contact_Adapter;
import com.ixvevia.locate.data.user;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

import unnamed.AddMemberClickListener4;
import unnamed.ContactsLoadListener;

public class Add_group_Member extends AppCompatActivity {

    /**
     * Users_ref and contactsRef are set in onCreate; groupRef stays null until setGroupRef stores
     * one.
     */
    public DatabaseReference Users_ref, contactsRef, groupRef;
    /**
     * Apart from groupId and userPhone, these strings are assigned only through the static setters
     * below, so they start null.
     */
    public String userPhone, memberStatus, groupId, ownerNumber, memberImage, selectedNumber, contactNumber;
    public Object groupTitle;
    public DatabaseReference root = FirebaseDatabase.getInstance().getReference();
    /**
     * A second database instance, separate from root; within this class it is only handed out by
     * getGroupsDatabase.
     */
    public DatabaseReference groupsDatabase = FirebaseDatabase.getInstance("https://your-project-id-groups.firebaseio.com/").getReference();
    public RecyclerView contactList;
    public ProgressDialog loadingDialog;
    /**
     * The same list object is passed to the adapter in onCreate, so the adapter and the static
     * getContacts accessor share it.
     */
    public ArrayList<user> contacts = new ArrayList<>();
    public App_contact_Adapter contactAdapter;
    public FrameLayout fabButton;
    public MainPage mainPage = new MainPage();
    public Bundle extras = new Bundle();
    /**
     * Both lists start empty; this class only reads them out through getSelectedMembers and
     * getAddedMembers.
     */
    public ArrayList<String> selectedMembers = new ArrayList<>();
    public ArrayList<String> addedMembers = new ArrayList<>();


    /**
     * An inner, non-static task, so it holds the activity. doInBackground only registers a
     * listener and returns at once, and the contacts arrive later in that listener.
     */
    @SuppressLint("StaticFieldLeak")
    public class ContactLoadTask extends AsyncTask<String, Void, String> {
        /**
         * Gives the listener built from this task a direct handle on the enclosing activity.
         */
        public final Add_group_Member owner = Add_group_Member.this;

        @Override
        public String doInBackground(String... strings) {

            // contactsRef must already be set; onCreate assigns it before starting the task. The
            // returned "Executed" is not used anywhere in this class.
            contactsRef.addListenerForSingleValueEvent(new ContactsLoadListener(this));

            return "Executed";
        }

    }


    /**
     * Only the group id is passed back to the details screen; the group name is not.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Add_group_Member.this, Grp_Details.class);
        intent.putExtra("group_id", groupId);

        finish();

        startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.add_member);


        Intent intent = getIntent();

        groupId = intent.getStringExtra("group_id");
        groupTitle = intent.getStringExtra("group_name");
        // getStringArrayListExtra returns null when the caller sent no "selected" extra, and that
        // value goes to the adapter unchanged.
        ArrayList<String> selectedNumbers = intent.getStringArrayListExtra("selected");


        Users_ref = root.child("users");

        // The dialog appears before loading begins. It can be cancelled by the user, and
        // getLoadingDialog exposes it to other code.
        loadingDialog = ProgressDialog.show(this, "", " Contacts Loading. Please wait...", true);

        loadingDialog.setCancelable(true);

        // Requires a signed-in user. The phone number is the key of that user's node under users.
        userPhone = FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber();

        contactsRef = Users_ref.child(userPhone).child("Contact");
        contactsRef.keepSynced(true);

        contactList = findViewById(R.id.users);

        fabButton = findViewById(R.id.fab_btn);

        // Runs on the shared thread pool rather than the serial executor. Firebase delivers
        // listener callbacks on the main thread, so none can run before this onCreate finishes
        // setting the adapter below.
        new ContactLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        LinearLayoutManager layoutManager = new LinearLayoutManager(Add_group_Member.this);

        // "Addmember" and the user's phone are passed so the shared adapter knows which screen it
        // is serving.
        contactAdapter = new App_contact_Adapter(Add_group_Member.this, contacts, selectedNumbers, "Addmember", userPhone);

        contactList.setHasFixedSize(true);
        contactList.setLayoutManager(layoutManager);
        contactList.setNestedScrollingEnabled(false);
        contactList.setAdapter(contactAdapter);

        fabButton.setOnClickListener(new AddMemberClickListener4(this));

    }

    /**
     * Each static setter stores the value on the given activity and returns it, so a caller can
     * assign and use it in one expression.
     */
    public static String setContactNumber(Add_group_Member activity, String cNumber) {

        activity.contactNumber = cNumber;

        return cNumber;

    }


    public static String getContactNumber(Add_group_Member activity) {

        return activity.contactNumber;

    }

    public static String setSelectedNumber(Add_group_Member activity, String sNumber) {

        activity.selectedNumber = sNumber;

        return sNumber;
    }


    public static String getSelectedNumber(Add_group_Member activity) {

        return activity.selectedNumber;
    }


    public static String setMemberStatus(Add_group_Member activity, String status) {

        activity.memberStatus = status;

        return status;
    }

    public static String setMemberImage(Add_group_Member activity, String image) {

        activity.memberImage = image;

        return image;
    }


    public static DatabaseReference setGroupRef(Add_group_Member activity, DatabaseReference grpRef) {

        activity.groupRef = grpRef;

        return grpRef;
    }


    public static String setOwnerNumber(Add_group_Member activity, String ownNumber) {

        activity.ownerNumber = ownNumber;

        return ownNumber;
    }


    public static ProgressDialog getLoadingDialog(Add_group_Member activity) {

        return activity.loadingDialog;
    }


    public static DatabaseReference getGroupRef(Add_group_Member activity) {

        return activity.groupRef;
    }


    public static DatabaseReference getGroupsDatabase(Add_group_Member activity) {

        return activity.groupsDatabase;
    }


    public static String getMemberImage(Add_group_Member activity) {

        return activity.memberImage;
    }

    public static String getMemberStatus(Add_group_Member activity) {

        return activity.memberStatus;
    }

    /**
     * These accessors return raw ArrayList types, so callers get no element-type check.
     */
    public static ArrayList getSelectedMembers(Add_group_Member activity) {

        return activity.selectedMembers;
    }

    public static ArrayList getAddedMembers(Add_group_Member activity) {

        return activity.addedMembers;
    }

    public static App_contact_Adapter getContactAdapter(Add_group_Member activity) {

        return activity.contactAdapter;
    }

    public static String getOwnerNumber(Add_group_Member activity) {

        return activity.ownerNumber;
    }

    public static Bundle getExtras(Add_group_Member activity) {

        return activity.extras;
    }

    public static String getGroupId(Add_group_Member activity) {

        return activity.groupId;
    }

    public static Object getGroupTitle(Add_group_Member activity) {

        return activity.groupTitle;
    }

    public static String getUserPhone(Add_group_Member activity) {

        return activity.userPhone;
    }

    public static ArrayList getContacts(Add_group_Member activity) {

        return activity.contacts;
    }


}
