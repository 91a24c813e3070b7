/*
 * Shows the signed-in user's chats, read from users/<phone>/chats in the default database, as a
 * list of rows. A value listener attached in onCreate rebuilds the parallel lists groups and
 * chatIds from each snapshot, refreshes the adapter that shares those lists, and switches between
 * the list and the no-data layout; onDestroy detaches it. A progress dialog covers the screen
 * until the first callback, an error or a missing network. Helpers built with this activity, such
 * as DeleteClickListener2, reach its adapter, lists, phone number and second database through the
 * static getters at the end.
 */
package com.ixvevia.locate.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevia.locate.R;
import com.ixvevia.locate.adpt.Chats_Adapter;
import com.ixvevia.locate.data.group;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.DeleteClickListener2;

public class Chat_list extends AppCompatActivity {
    /**
     * Filled together in onDataChange, so index i of groups and index i of chatIds describe the
     * same chat; any removal has to take the same index from both.
     */
    public ArrayList<group> groups = new ArrayList<>();
    public ArrayList<String> chatIds = new ArrayList<>();
    public LinearLayout noDataLayout;
    public String phoneNumber;
    public String selectedUser;
    public RelativeLayout mainLayout;
    public DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
    /**
     * A second database instance, separate from rootRef; handed to helpers through getCustomRef.
     */
    public DatabaseReference customRef = FirebaseDatabase.getInstance("https://messages-db.example/").getReference();
    /**
     * Static, so it can be reached without an instance; each onCreate overwrites it with the
     * newest activity's view.
     */
    @SuppressLint("StaticFieldLeak")
    public static ImageView delete;
    public DatabaseReference chatRef;
    public Chats_Adapter adapter;
    public String selectedChatId = null;
    public String selectedChat;
    public Button addMemberButton;
    public Dialog progressDialog;
    public ValueEventListener chatsListener;

    /**
     * Looks the number up in the device contacts through the PhoneLookup filter URI and returns
     * the display name of the first match. It returns an empty string when the query gives no
     * cursor or no rows, and the caller then falls back to the raw number.
     */
    public String getContactName(String phoneNumber,Context context) {
        // Uri.encode escapes characters such as '+' so the whole number stays one path segment of
        // the lookup URI.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        String[] projection = new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME};
        String contactName = "";
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                contactName = cursor.getString(0);
            }
            // Closed whether or not a row matched, so each lookup releases its cursor.
            cursor.close();
        }
        return contactName;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_list);
        RecyclerView recyclerView = findViewById(R.id.list_view);
        FloatingActionButton floatingActionButton = findViewById(R.id.fab);
        delete = findViewById(R.id.delete);
        mainLayout = findViewById(R.id.main_view);
        noDataLayout = findViewById(R.id.nodata);
        TextView tvNoInternet = findViewById(R.id.no_internet);
        TextView tv = findViewById(R.id.toolbar_title);
        tv.setText(R.string.chats);

        addMemberButton = findViewById(R.id.add_member);
        // The dialog uses the progess_bar layout; a back press cancels it, which dismisses it and
        // leaves through onBackPressed, while touches outside are ignored.
        AlertDialog.Builder builder = new AlertDialog.Builder(Chat_list.this);
        builder.setView(R.layout.progess_bar);
        progressDialog = builder.create();
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                progressDialog.dismiss();
                onBackPressed();
            }
        });
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        //noinspection ConstantConditions
        if (connectivityManager.getActiveNetworkInfo() == null) {
            // No active network: the dialog is dropped at once and the no-internet text shown, but
            // the chats listener below is still attached.
            progressDialog.dismiss();
            tvNoInternet.setVisibility(View.VISIBLE);
        } else {
            tvNoInternet.setVisibility(View.GONE);
        }
        // A signed-in user is required here; its phone number is the key under users/.
        // getIdToken(true) asks for a fresh token without waiting for it.
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        firebaseUser.getIdToken(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(Chat_list.this);

        // The adapter holds the same list objects, so clearing or adding to groups and chatIds
        // followed by notifyDataSetChanged is what updates the rows.
        adapter = new Chats_Adapter(Chat_list.this, groups,chatIds);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        phoneNumber = firebaseUser.getPhoneNumber();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(Chat_list.this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, phoneNumber);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Chat Page");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        mFirebaseAnalytics.setUserId(phoneNumber);
        String activityName = getLocalClassName();
        mFirebaseAnalytics.setUserProperty("Activity", activityName);

        // This listener stays attached until onDestroy. It fires once with the current data and
        // again on every change under this path.
        chatsListener = rootRef.child("users").child(phoneNumber).child("chats").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Every change brings the whole list again, so the rows are rebuilt from it.
                groups.clear();
                chatIds.clear();
                // Notifying right after the clear keeps the adapter from drawing stale rows while
                // the lists are rebuilt.
                adapter.notifyDataSetChanged();
                if (dataSnapshot.getChildrenCount() > 0) {
                    // Rows come out in HashMap key order, which is not the database's key order.
                    HashMap data = (HashMap)dataSnapshot.getValue();
                    String name;
                    String number;
                    for(Object key: data.keySet()){
                        DataSnapshot snapshot = dataSnapshot.child(key.toString());
                        chatIds.add(snapshot.getKey());
                        // A user2 value containing "G" is used as both name and number without a
                        // contact lookup. Any other value is looked up in the contacts; when it is
                        // not saved the raw number becomes the name, so +911234567890 with no
                        // contact shows as +911234567890.
                        if(snapshot.child("user2").getValue().toString().contains("G")){
                            name=snapshot.child("user2").getValue().toString();
                            number=name;
                        }
                        else {
                            name = getContactName(snapshot.child("user2").getValue().toString(),Chat_list.this);
                            if (name.length() == 0)
                                name = snapshot.child("user2").getValue().toString();
                            number = snapshot.child("user2").getValue().toString();
                        }

                        // Each chat entry is expected to carry user2, lastMessage, time and
                        // Unread; their values become the row's text, with R.drawable.account as
                        // the picture.
                        groups.add(new group(name, snapshot.child("lastMessage").getValue().toString(),
                                snapshot.child("time").getValue().toString(),
                                snapshot.child("Unread").getValue().toString(), R.drawable.account, number));
                        adapter.notifyDataSetChanged();
                    }
                    // At least one chat exists, so the list layout is shown and the empty-state
                    // layout hidden; with zero children the reverse happens.
                    mainLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    mainLayout.setVisibility(View.GONE);
                }
                // Dismissed on every callback; after the first one the dialog is already gone and
                // this does nothing.
                progressDialog.dismiss();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                progressDialog.dismiss();
                noDataLayout.setVisibility(View.VISIBLE);
            }
        });
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ContactsPage with type "chat" opens this activity again from its back handler,
                // so this one finishes rather than staying underneath.
                startActivity(new Intent(Chat_list.this, ContactsPage.class)
                        .putExtra("type", "chat"));
                finish();
            }
        });
        addMemberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedUser.length()>0) {
                    rootRef.child("users").child(phoneNumber).child("chats").child(selectedChatId).removeValue();
                    chatRef.removeValue();
                    customRef.child(selectedUser).removeValue();
                    for (int i = 0; i < groups.size(); i++) {
                        group item = groups.get(i);
                        if (item.getNumber().equals(selectedUser)) {
                            groups.remove(i);
                            chatIds.remove(i);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    Toast.makeText(Chat_list.this, "Deleted", Toast.LENGTH_SHORT).show();
                    delete.setVisibility(View.GONE);
                }
            }
        });
        // The chats selected in the adapter are deleted after a confirmation.
        delete.setOnClickListener(new DeleteClickListener2(this));
    }

    @Override
    protected void onDestroy() {
        // Builds the same path used in onCreate so the listener registered there is removed;
        // otherwise it would keep calling into this finished activity.
        rootRef.child("users").child(phoneNumber).child("chats").removeEventListener(chatsListener);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Dismissing first keeps the dialog's window from outliving the activity.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        Intent intent = new Intent(Chat_list.this, MainPage.class);
        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing MainPage in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Static accessors take the activity as an argument and return its live objects, so changes
     * made through them reach the lists the adapter draws.
     */
    public static Chats_Adapter getAdapter(Chat_list chatList) {
        return chatList.adapter;
    }

    public static DatabaseReference getCustomRef(Chat_list chatList) {
        return chatList.customRef;
    }

    public static ArrayList getChatIds(Chat_list chatList) {
        return chatList.chatIds;
    }

    public static String getPhoneNumber(Chat_list chatList) {
        return chatList.phoneNumber;
    }

    public static ArrayList getGroups(Chat_list chatList) {
        return chatList.groups;
    }
}
