/*
 * Lists the signed-in user's "Authenticated_to" entries from Firebase Realtime Database and
 * provides controls to add more. onCreateView inflates the same layout as Allowed_By, shows a
 * progress dialog whose cancel runs BackPressListener, checks connectivity and records an
 * analytics event. It binds an Auth_Adapter in "To" mode over the users list and calls loadUsers,
 * which clears the list and starts a one-shot read handled by AllowedToValueListener. The
 * add-contact button and the add_member button get click listeners built with this fragment; those
 * listener objects use the static accessors, including getMainView, to reach its state.
 */
package com.ixvevia.locate.frgm;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevia.locate.R;
import com.ixvevia.locate.adpt.Auth_Adapter;
import com.ixvevia.locate.data.user;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

import unnamed.AddContactClickListener;
import unnamed.AddMemberClickListener;
import unnamed.AllowedToValueListener;
import unnamed.BackPressListener;

/**
 * A simple {@link Fragment} subclass.
 */
public class Allowed_to extends Fragment {

    public String userName;
    public String userId;
    public String userPhone;
    /**
     * Points at the "users" child of the default database; entries are keyed by the user's phone
     * number.
     */
    public DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference().child("users");
    public LinearLayout noDataLayout;

    public Auth_Adapter adapter;
    public AlertDialog progressDialog;
    /**
     * Root container of the inflated layout, kept as a field only so listener objects can reach it
     * through getMainView.
     */
    public RelativeLayout mainView;

    /**
     * Same list object for the fragment's lifetime: the adapter holds it and loadUsers empties it
     * before each read.
     */
    public ArrayList<user> users = new ArrayList<>();


    /**
     * Assigned only through setAuthRef; onCreateView never sets it.
     */
    public DatabaseReference authRef;

    // Accessors used by the listener classes
    public static ArrayList getUsers(Allowed_to fragment) {
        return fragment.users;
    }

    public static AlertDialog getProgressDialog(Allowed_to fragment) {
        return fragment.progressDialog;
    }

    public static String getUserPhone(Allowed_to fragment) {
        return fragment.userPhone;
    }

    public static String getUserId(Allowed_to fragment) {
        return fragment.userId;
    }

    public static Auth_Adapter getAdapter(Allowed_to fragment) {
        return fragment.adapter;
    }

    public static DatabaseReference getAuthRef(Allowed_to fragment) {
        return fragment.authRef;
    }

    public static DatabaseReference getUsersRef(Allowed_to fragment) {
        return fragment.usersRef;
    }

    public static String getUserName(Allowed_to fragment) {
        return fragment.userName;
    }

    public static LinearLayout getNoDataLayout(Allowed_to fragment) {
        return fragment.noDataLayout;
    }

    public static RelativeLayout getMainView(Allowed_to fragment) {
        return fragment.mainView;
    }

    /**
     * Setters store the value and return it, so callers can chain the assignment.
     */
    public static String setUserPhone(Allowed_to fragment, String userPhone) {
        fragment.userPhone = userPhone;
        return userPhone;
    }

    public static String setUserId(Allowed_to fragment, String userId) {
        fragment.userId = userId;
        return userId;
    }

    public static String setUserName(Allowed_to fragment, String userName) {
        fragment.userName = userName;
        return userName;
    }

    public static DatabaseReference setAuthRef(Allowed_to fragment, DatabaseReference authRef) {
        fragment.authRef = authRef;
        return authRef;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View layout = inflater.inflate(R.layout.activity_authenticated, container, false);
        // In this layout the add control is a FloatingActionButton found by add_contact, while
        // Allowed_By looks up a FrameLayout by fab.
        FloatingActionButton fab = layout.findViewById(R.id.add_contact);
        // Kept local, unlike in Allowed_By, so listener objects can only reach the list through
        // the adapter, the no-data layout or mainView.
        RecyclerView recyclerView = layout.findViewById(R.id.authenticated_list);
        mainView = layout.findViewById(R.id.main_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        TextView textView = layout.findViewById(R.id.hinttext);
        noDataLayout = layout.findViewById(R.id.nodata);
        Button add_member = layout.findViewById(R.id.add_member);


        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // Requires a signed-in user, because getCurrentUser returns null otherwise; the number is
        // used for the database path and as analytics ID.
        String phoneNumber = currentUser.getPhoneNumber();
        // Forces a token refresh without waiting on the task it returns.
        currentUser.getIdToken(true);


        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(getContext());
        dialogbuilder.setView(R.layout.progess_bar);
        progressDialog = dialogbuilder.create();
        // The dialog ignores outside touches; a back-key cancel is routed to BackPressListener,
        // which receives this fragment.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new BackPressListener(this));
        progressDialog.show();

        TextView no_internet=layout.findViewById(R.id.no_internet);




        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // With no active network the dialog is dismissed and the banner shown; the read below is
        // still issued and may complete later.
        if (activeNetwork == null)
        {
            progressDialog.dismiss();
            no_internet.setVisibility(View.VISIBLE);
        }
        else
        {
            no_internet.setVisibility(View.GONE);
        }

        //analytics code
        FirebaseAnalytics mFirebaseAnalytics=FirebaseAnalytics.getInstance(getContext());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, phoneNumber);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Auth Page");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        mFirebaseAnalytics.setUserId(phoneNumber);
        // Marks this screen's analytics user property with a value distinct from Allowed_By's.
        mFirebaseAnalytics.setUserProperty("Activity", "LocationSharedWith");


        // "To" selects this list's mode in the shared adapter; the signed-in number is passed
        // along too.
        adapter = new Auth_Adapter(getActivity(), "To", users, phoneNumber);


        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Path users/{phone}/Authenticated_to, read after the adapter is attached.
        DatabaseReference databaseReference = usersRef.child(phoneNumber).child("Authenticated_to");
        loadUsers(databaseReference);

        textView.setText(R.string.no_data_auth_to);

                // Both listeners are given the fragment so they can use its accessors and
                // loadUsers.
                fab.setOnClickListener(new AddContactClickListener(this));

                add_member.setOnClickListener(new AddMemberClickListener(this));

        return layout;
    }

    /**
     * This is a one-shot read, so later changes to the node are not pushed here. The list is
     * cleared before the listener is attached so that a reload replaces the old entries instead of
     * appending duplicates.
     */
    public final void loadUsers(DatabaseReference listRef) {
        users.clear();
        // Because the read is one-shot, a caller must call loadUsers again to see later changes.
        listRef.addListenerForSingleValueEvent(new AllowedToValueListener(this));
    }

    public String getContactName(String phone, Context context) {
        // The number is escaped into a single path segment of the PhoneLookup filter URI.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phone));
        String[] projection = new String[] { ContactsContract.Data.DISPLAY_NAME };

        // Stays empty when nothing matches or the query returns no cursor.
        String contactName = "";
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        // Only the first row's display name is taken; the cursor is closed whenever one was
        // returned.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                contactName = cursor.getString(0);
            }
            cursor.close();
        }

        return contactName;
    }
}
