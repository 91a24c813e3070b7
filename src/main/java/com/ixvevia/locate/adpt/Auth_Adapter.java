/*
 * Binds users to permission rows of a RecyclerView in one of two modes. In "To" mode, each row
 * reads the current user's Authenticated_to entry once. In "By" mode, each row reads the
 * Authenticated_By entry and keeps a live listener on the row user's node. The listener objects
 * receive this adapter and reach its state through the static accessors, and they can open
 * showPermissionDialog or showPlaceDialog, whose choices are held in small arrays and lists shared
 * with the dialog listeners. contactRef is a single field that each To or By bind overwrites.
 * updateActivityIcon maps a detected activity code to a drawable kept in activityIcon.
 */
package com.ixvevia.locate.adpt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvevia.locate.GoesTo;
import com.ixvevia.locate.R;
import com.ixvevia.locate.data.user;
import com.google.android.gms.location.DetectedActivity;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import unnamed.AdapterClickListener;
import unnamed.AuthByListener;
import unnamed.AuthItemClickListener;
import unnamed.AuthOptionListener;
import unnamed.AuthProfileClickListener;
import unnamed.AuthRemoveClickListener;
import unnamed.AuthStatusListener;
import unnamed.AuthUserValueListener;
import unnamed.MultiChoiceListener;
import unnamed.PlaceDialogCancelListener;
import unnamed.PlaceDoneListener;
import unnamed.PermissionChoiceListener;

public class Auth_Adapter extends RecyclerView.Adapter<Auth_Adapter.AuthViewHolder> {
    public Context context ;
    public String mode , permission , placeName ;
    public String myNumber ;
    public GoesTo navigator = new GoesTo();
    /**
     * These are the labels of the single-choice permission dialog, and index 0 is shown checked
     * when it opens.
     */
    public final String[] permissionOptions = {" Live Location Only", " Live Location With Locality", " Live Location With Places"};
    public DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference().child("users");
    public DatabaseReference circleRef = FirebaseDatabase.getInstance("https://sample-circle.example/").getReference().child("Circle");
    /**
     * Rewritten on each To or By bind, so it only ever holds the path of the row bound last. In To
     * mode it points at myNumber's Contact entry for the row user; in By mode it points at the row
     * user's Contact entry for myNumber.
     */
    public DatabaseReference contactRef ;
    public DatabaseReference placesRef = FirebaseDatabase.getInstance("https://sample-places.example/").getReference().child("places");
    /**
     * Holds the result of updateActivityIcon and stays 0 until that method is first called.
     */
    public int activityIcon ;
    /**
     * Re-inflated on every holder creation, so it and toastMessage always refer to the most recent
     * inflation.
     */
    public View toastView ;
    public TextView toastMessage ;
    public ArrayList<String> selectedPlaces = new ArrayList<>() ;
    public ArrayList<user> users;

    // Accessors used by the listener classes
    public static ArrayList<user> getUsers(Auth_Adapter adapter) { return adapter.users; }
    public static DatabaseReference getUsersRef(Auth_Adapter adapter) { return adapter.usersRef; }
    public static String getMyNumber(Auth_Adapter adapter) { return adapter.myNumber; }
    public static Context getContext(Auth_Adapter adapter) { return adapter.context; }
    public static GoesTo getNavigator(Auth_Adapter adapter) { return adapter.navigator; }
    public static View getToastView(Auth_Adapter adapter) { return adapter.toastView; }
    /**
     * These two forward to the instance dialog methods, so code holding only an adapter reference
     * can open the dialogs.
     */
    public static void openPermissionDialog(Auth_Adapter adapter, String number) { adapter.showPermissionDialog(number); }
    public static void openPlaceDialog(Auth_Adapter adapter, String number, String placeName) { adapter.showPlaceDialog(number, placeName); }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @NonNull
    @Override
    public AuthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context viewContext = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(viewContext);
        // findViewById searches only inside the parent's hierarchy. If the id is found, inflate
        // attaches the toast layout to that view and returns the view; if it is not found, the
        // layout is inflated with no root and returned on its own.
        ViewGroup rootView = parent.findViewById(R.id.custom_toast_layout);
        toastView = layoutInflater.inflate(R.layout.custom_toast, rootView);
        toastMessage = toastView.findViewById(R.id.custom_toast_message);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.addmember_item, parent, false);
        context = parent.getContext() ;
        return new AuthViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AuthViewHolder holder, int position) {
        holder.nameText.setText(users.get(position).getName());
        // The two mode checks are separate ifs, and mode must be non-null. The image code and the
        // remove and profile listeners further down run in every mode, including values that are
        // neither "To" nor "By".
        if (mode.equals("To")) {
            contactRef = usersRef.child(myNumber).child("Contact").child(users.get(position).getNumber());
            DatabaseReference authRef = usersRef.child(myNumber).child("Authenticated_to");
            // modeIcon is hidden only here, so in By mode it keeps whatever visibility the layout
            // or a previous bind left.
            holder.modeIcon.setVisibility(View.GONE);
            // This reads the row user's Authenticated_to entry once. The listener is given the
            // holder, the reference and the position so it can fill the row when the read
            // completes, which happens after this method has returned.
            authRef.child(users.get(position).getNumber()).addListenerForSingleValueEvent(new AuthStatusListener(this, holder, authRef, position));

            holder.itemView.setOnClickListener(new AuthItemClickListener(this, position));
        }

        // A null img leaves the recycled holder's previous image. The decimal string of
        // R.drawable.account maps to the local drawable, and any other value is loaded by Glide.
        if (users.get(position).getImg() != null) {
            if (users.get(position).getImg().equals(String.valueOf(R.drawable.account))) {
                holder.profileImage.setImageResource(R.drawable.account);
            } else {
                Glide.with(context.getApplicationContext()).load(users.get(position).getImg()).placeholder(R.drawable.account).into(holder.profileImage);
            }
        }

        if (mode.equals("By")) {
            DatabaseReference authRef = usersRef.child(myNumber).child("Authenticated_By");
            contactRef = usersRef.child(users.get(position).getNumber()).child("Contact").child(myNumber);
            // Unlike the single-value reads, this listener stays attached after the method returns
            // and fires on every change to that user's node, until the holder is bound again.
            if (holder.userRef != null) holder.userRef.removeEventListener(holder.userListener);
            // Removing the previous listener before replacing it keeps one live listener per
            // holder. Without this, a recycled holder would keep receiving updates for every user
            // it had shown.
            holder.userRef = usersRef.child(users.get(position).getNumber());
            holder.userListener = holder.userRef.addValueEventListener(new AuthUserValueListener(this, holder));
            authRef.child(users.get(position).getNumber()).addListenerForSingleValueEvent(new AuthByListener(this, holder, authRef, position, position));
            // The remove icon is hidden in "By" mode, yet the remove listener below is still set
            // in every mode.
            holder.removeIcon.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new AdapterClickListener(this, position, holder));
        }

        holder.removeIcon.setOnClickListener(new AuthRemoveClickListener(this, position));
        holder.profileImage.setOnClickListener(new AuthProfileClickListener(this, position));
    }

    /**
     * userRef and userListener are filled only in By mode, and they remember the live listener so
     * the next bind can detach it.
     */
    public class AuthViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView permissionText, placesText;
        public ImageView profileImage, removeIcon, modeIcon ;
        public DatabaseReference userRef;
        public ValueEventListener userListener;

        public AuthViewHolder(@NonNull View itemView) {
            super(itemView);
            permissionText = itemView.findViewById(R.id.permission);
            placesText = itemView.findViewById(R.id.places) ;
            nameText = itemView.findViewById(R.id.name);
            profileImage = itemView.findViewById(R.id.profile);
            removeIcon = itemView.findViewById(R.id.remove);
            modeIcon = itemView.findViewById(R.id.mode);
            // setTextSize with a single float argument uses sp units, so these sizes scale with
            // the user's font setting.
            nameText.setTextSize(20);
            permissionText.setTextSize(12);
            placesText.setTextSize(12);
        }
    }

    public Auth_Adapter(Context context, String mode, ArrayList<user> users, String myNumber) {
        this.context = context;
        this.mode = mode;
        this.users = users;
        this.myNumber = myNumber;
    }

    /**
     * number and permission are one-element arrays, so the choice listener and the Done listener
     * built here can share values they are both allowed to change. permission starts at -1 and
     * number at null. setCancelable(false) stops back presses and outside touches from closing the
     * dialog, and Cancel closes it without any listener.
     */
    public final void showPermissionDialog(String authNumber) {
        final String[] number = {null};
        final int[] permission = {-1};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Change Permission ");
        builder.setCancelable(false);

        builder.setSingleChoiceItems(permissionOptions, 0, new PermissionChoiceListener(this, number, permission))
            .setPositiveButton("Done", new AuthOptionListener(this, permission, authNumber, number))
            .setNegativeButton("Cancel", null);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public final void showPlaceDialog (String authNumber , String placeName) {
        // isSelected matches placeOptions index by index and starts all false, consistent with the
        // null checked-items argument. The local selectedPlaces list, not the field of the same
        // name, is what the multi-choice and Done listeners share.
        boolean[] isSelected = {false, false, false};
        String[] placeOptions = {"Home", "Office", "School"};
        ArrayList<String> selectedPlaces = new ArrayList<>();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.select_place);
        builder.setMultiChoiceItems(placeOptions, null, new MultiChoiceListener(this, isSelected, selectedPlaces))
            .setPositiveButton("Done", new PlaceDoneListener(this, selectedPlaces, isSelected, placeOptions, authNumber, placeName))
            .setNegativeButton("Cancel", new PlaceDialogCancelListener(this));

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Starts from the still icon, so any code without a case, such as STILL or UNKNOWN, keeps it.
     * ON_FOOT, TILTING and WALKING all share the walking icon, and RUNNING, for example, gives
     * R.drawable.running.
     */
    public final void updateActivityIcon(int activity) {
        activityIcon = R.drawable.still;

        switch (activity) {
            case DetectedActivity.IN_VEHICLE:
                activityIcon = R.drawable.driving;
                break;
            case DetectedActivity.ON_BICYCLE:
                activityIcon = R.drawable.cycling;
                break;
            case DetectedActivity.ON_FOOT:
            case DetectedActivity.TILTING:
            case DetectedActivity.WALKING:
                activityIcon = R.drawable.walking;
                break;
            case DetectedActivity.RUNNING:
                activityIcon = R.drawable.running;
                break;
        }
    }

}
