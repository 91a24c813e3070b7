/*
 * Shows the groups the signed-in user belongs to, read live from users/<phone>/groups on the
 * default database, and exposes a second groups database instance to helper classes. onCreate logs
 * analytics and shows the progress dialog, dismissing it at once when offline. It then binds
 * groups and groupIds to Group_Adapter and attaches GroupsListener only when a phone number is
 * known. The create button and the add-member button each get their own create-group click
 * listener.
 */
package com.ixvevia.locate.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevia.locate.R;
import com.ixvevia.locate.adpt.Group_Adapter;
import com.ixvevia.locate.data.group;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

import unnamed.GroupsCancelListener;
import unnamed.CreateGroupClickListener2;
import unnamed.CreateGroupClickListener3;
import unnamed.GroupsListener;

public class Groups extends AppCompatActivity{
    public LinearLayout noDataLayout;
    public Button addMemberButton;
    public RelativeLayout mainLayout;
    public FloatingActionButton createFab;
    public Dialog progressDialog;
    /**
     * Both lists are handed to the adapter, so listeners must update these same instances rather
     * than replace them.
     */
    public ArrayList<String> groupIds=new ArrayList<>();
    /**
     * usersRoot is the default database root and groupsDbRef is the root of a separate instance.
     * groupsRef is set in onCreate only when a phone number is available.
     */
    public DatabaseReference usersRoot=FirebaseDatabase.getInstance().getReference(),groupsDbRef=FirebaseDatabase.getInstance("https://your-project-id-groups.firebaseio.com/").getReference(),groupsRef;
    public RecyclerView groupsList;
    public ArrayList< group> groups=new ArrayList<>();
    public Group_Adapter adapter;
    public String phoneNumber;

    /**
     * Static accessors that let listener classes in another package reach this activity's lists
     * and the groups instance.
     */
    public static ArrayList getGroups(Groups activity) {
        return activity.groups;
    }

    public static ArrayList getGroupIds(Groups activity) {
        return activity.groupIds;
    }

    public static DatabaseReference getGroupsDbRef(Groups activity) {
        return activity.groupsDbRef;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_circle);
        TextView titleText=findViewById(R.id.toolbar_title);
        titleText.setText(getString(R.string.groups));
        TextView networkInternet=findViewById(R.id.no_internet);
        FirebaseUser user=FirebaseAuth.getInstance().getCurrentUser();
        // A missing user is tolerated here. phoneNumber stays null, analytics receives a null id,
        // and no groups listener is attached.
        if (user!=null)
        {
            phoneNumber=user.getPhoneNumber();
            user.getIdToken(true);
        }
        FirebaseAnalytics firebaseAnalytics=FirebaseAnalytics.getInstance(this);
        Bundle bundle=new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID,phoneNumber);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,"Main Page");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,bundle);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        firebaseAnalytics.setUserId(phoneNumber);
        firebaseAnalytics.setUserProperty("Activity",getLocalClassName());
        addMemberButton=findViewById(R.id.add_member);
        createFab=findViewById(R.id.create);
        groupsList=findViewById(R.id.groups);
        noDataLayout=findViewById(R.id.nodata);
        mainLayout=findViewById(R.id.main_view);
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setView(R.layout.progess_bar);
        progressDialog=builder.create();
        progressDialog.setCanceledOnTouchOutside(false);
        // Touches outside the dialog are ignored. A back-key cancel is handled by
        // GroupsCancelListener.
        progressDialog.setOnCancelListener(new GroupsCancelListener(this));
        progressDialog.show();
        ConnectivityManager manager=(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=manager.getActiveNetworkInfo();
        // With no active network the spinner is dropped and the offline notice is shown. The
        // listener below is still attached whenever groupsRef is set.
        if (networkInfo==null)
        {
            progressDialog.dismiss();
            networkInternet.setVisibility(View.VISIBLE);
        }
        else
        {
            networkInternet.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        adapter=new Group_Adapter(this,groups,groupIds);
        groupsList.setHasFixedSize(true);
        groupsList.setLayoutManager(layoutManager);
        groupsList.setNestedScrollingEnabled(false);
        groupsList.setAdapter(adapter);
        createFab.setOnClickListener(new CreateGroupClickListener2(this));
        addMemberButton.setOnClickListener(new CreateGroupClickListener3(this));
        if (phoneNumber!=null)
        {
            groupsRef=usersRoot.child("users").child(phoneNumber).child("groups");
        }

        // The list is emptied before the listener attaches, so the first snapshot fills it from
        // scratch.
        groups.clear();
        // This is a persistent value listener, so it fires once with the current data and again on
        // every change under the groups path.
        if (groupsRef!=null)
            groupsRef.addValueEventListener(new GroupsListener(this));

    }


    @Override
    public void onBackPressed() {
        // Back finishes this screen and starts a new MainPage with no extra flags.
        Intent intent=new Intent(this,MainPage.class);
        Groups.this.finish();
        startActivity(intent);
    }
}
