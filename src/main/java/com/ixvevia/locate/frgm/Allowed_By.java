/*
 * Shows the signed-in user's "Authenticated_By" entries from Firebase Realtime Database as a
 * read-only list. onCreateView hides the add controls, shows a progress dialog, checks
 * connectivity and logs an analytics event. It then binds an Auth_Adapter over the shared users
 * list and calls loadUsers, which clears that list and attaches a one-shot AllowedByValueListener.
 * Listener objects receive the fragment itself and reach its fields through the static getters and
 * setters. getContactName maps a phone number to a device contact's display name.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

import unnamed.AllowedByCancelListener;
import unnamed.AllowedByValueListener;

public class Allowed_By extends Fragment {

    public String userName;
    public String userId;
    public String userPhone;
    /**
     * Root of the per-user nodes in the default database instance, keyed by phone number as the
     * path built in onCreateView shows.
     */
    public DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference().child("users");
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;


    /**
     * Created in onCreateView, so the static getAdapter returns null before the view has been
     * created.
     */
    public Auth_Adapter adapter;
    public AlertDialog progressDialog;

    /**
     * One list per fragment instance: the adapter is built over this object and loadUsers clears
     * it, so it is never replaced.
     */
    public ArrayList<user> users = new ArrayList<>();


    /**
     * Nothing in this class assigns it; it changes only through setAuthRef.
     */
    public DatabaseReference authRef;

    // Accessors used by the listener classes
    public static ArrayList getUsers(Allowed_By fragment) {
        return fragment.users;
    }

    public static String getUserPhone(Allowed_By fragment) {
        return fragment.userPhone;
    }

    public static String getUserId(Allowed_By fragment) {
        return fragment.userId;
    }

    public static AlertDialog getProgressDialog(Allowed_By fragment) {
        return fragment.progressDialog;
    }

    public static Auth_Adapter getAdapter(Allowed_By fragment) {
        return fragment.adapter;
    }

    public static DatabaseReference getAuthRef(Allowed_By fragment) {
        return fragment.authRef;
    }

    public static DatabaseReference getUsersRef(Allowed_By fragment) {
        return fragment.usersRef;
    }

    public static String getUserName(Allowed_By fragment) {
        return fragment.userName;
    }

    public static LinearLayout getNoDataLayout(Allowed_By fragment) {
        return fragment.noDataLayout;
    }

    public static RecyclerView getRecyclerView(Allowed_By fragment) {
        return fragment.recyclerView;
    }

    /**
     * Each setter returns the value it stored, so a caller can assign and use the value in one
     * expression.
     */
    public static String setUserPhone(Allowed_By fragment, String userPhone) {
        fragment.userPhone = userPhone;
        return userPhone;
    }

    public static String setUserId(Allowed_By fragment, String userId) {
        fragment.userId = userId;
        return userId;
    }

    public static String setUserName(Allowed_By fragment, String userName) {
        fragment.userName = userName;
        return userName;
    }

    public static DatabaseReference setAuthRef(Allowed_By fragment, DatabaseReference authRef) {
        fragment.authRef = authRef;
        return authRef;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the layout shared with Allowed_to; attachToRoot is false because the fragment
        // host attaches the returned view.
        View layout = inflater.inflate(R.layout.activity_authenticated, container, false);
        FrameLayout fab = layout.findViewById(R.id.fab);
        recyclerView = layout.findViewById(R.id.authenticated_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        TextView textView = layout.findViewById(R.id.hinttext);
        noDataLayout = layout.findViewById(R.id.nodata);
        Button add_member=layout.findViewById(R.id.add_member);
        // This screen only lists entries, so both add controls (add_member here and fab below) are
        // hidden, while Allowed_to wires them.
        add_member.setVisibility(View.GONE);


        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        fab.setVisibility(View.GONE);


        FirebaseUser currentUser = mAuth.getCurrentUser();
        // Precondition: a user must be signed in, since getCurrentUser returns null otherwise; the
        // phone number keys both the database path and the analytics user ID.
        String phoneNumber = currentUser.getPhoneNumber();
        // Requests a forced token refresh; the returned task is not observed, so the view setup
        // does not wait for it.
        currentUser.getIdToken(true);


        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(getContext());
        dialogbuilder.setView(R.layout.progess_bar);
        progressDialog = dialogbuilder.create();
        // Touching outside does not close the dialog, but the back key still cancels it, which
        // runs AllowedByCancelListener with this fragment.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new AllowedByCancelListener(this));
        progressDialog.show();




        TextView no_internet=layout.findViewById(R.id.no_internet);




        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when there is no default network; the dialog is then
        // dismissed and the banner shown, yet loadUsers still runs below.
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
        mFirebaseAnalytics.setUserProperty("Activity", "LocationShared By");


        // The "By" mode string, paired with "To" in Allowed_to, lets the shared adapter tell the
        // two lists apart.
        adapter = new Auth_Adapter(getActivity(), "By", users, phoneNumber);


        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Reads users/{phone}/Authenticated_By; the adapter is attached before this read starts.
        DatabaseReference databaseReference = usersRef.child(phoneNumber).child("Authenticated_By");
        loadUsers(databaseReference);

        fab.setVisibility(View.GONE);
        // Sets the hint text on the shared layout, whose no-data layout is exposed to listeners
        // via getNoDataLayout.
        textView.setText(getString(R.string.no_sharing_contact));

        return layout;
    }

    /**
     * This is a one-shot read, so later changes to the node are not pushed here. The list is
     * cleared before the listener is attached so that a reload replaces the old entries instead of
     * appending duplicates.
     */
    public final void loadUsers(DatabaseReference listRef) {
        users.clear();
        // The listener gets the fragment, not the list, so it works through the static accessors.
        listRef.addListenerForSingleValueEvent(new AllowedByValueListener(this));
    }

    public String getContactName(String phone, Context context) {
        // Uri.encode turns the number into one escaped path segment, so characters such as '+' or
        // spaces do not break the filter URI.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phone));
        String[] projection = new String[] { ContactsContract.Data.DISPLAY_NAME };

        // Returned unchanged when the query yields no cursor or no row, so callers get "" rather
        // than null.
        String contactName = "";
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        // The cursor is closed only when the query returned one; the first matching row wins if
        // several contacts share the number.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                contactName = cursor.getString(0);
            }
            cursor.close();
        }

        return contactName;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only calls super; all view setup happens in onCreateView.
        super.onViewCreated(view, savedInstanceState);

    }
}
