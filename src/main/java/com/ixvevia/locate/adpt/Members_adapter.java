/*
 * Lists group members from ContactList entries. Each row is labelled with the device contact name,
 * with "You" for the signed-in user's own number, or with the raw number. Each bound holder keeps
 * one live value listener on that member's users node, removed before the holder is bound to
 * another member, while the profile image is read once. The mode string decides which controls
 * show: "create" and "history" hide remove and the mode icon, "info1" hides remove, and "history"
 * also shows the history icon and makes the whole row clickable. Listeners call updateIcon and
 * read iconRes, contacts, context, selectedName and profileImages through the static accessors.
 */
package com.ixvevia.locate.adpt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevia.locate.R;
import com.ixvevia.locate.data.ContactList;
import com.ixvevia.locate.ui.MainPage;
import com.google.android.gms.location.DetectedActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import unnamed.ContactValueListener3;
import unnamed.ProfileImageListener3;
import unnamed.RemoveMemberListener;
import unnamed.HistoryClickListener2;
import unnamed.MemberClickListener;

public class Members_adapter extends RecyclerView.Adapter<Members_adapter.MembersViewHolder> {
    public Context context;
    public ArrayList<ContactList> contacts;
    /**
     * The drawable id picked by updateIcon. It stays 0 until the first call.
     */
    public int iconRes;
    public String mode;
    public DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
    /**
     * Written and read by click listeners through setSelectedName and getSelectedName.
     */
    public String selectedName;
    /**
     * Starts empty, and the click listeners reach it through getProfileImages.
     */
    public ArrayList<String> profileImages = new ArrayList<>();

    public Members_adapter(ArrayList<ContactList> contacts, String mode, Context context) {
        this.contacts = contacts;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Members_adapter.MembersViewHolder holder, final int position) {
        // Each row's name is compared with this phone number to find the signed-in user's own
        // entry.
        String user = FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber();
        // A fresh MainPage is made on each bind, used here for the contact lookup and handed to
        // the profile click listener.
        MainPage mainPage = new MainPage();
        // Invited members who have not joined get a status line and no mode icon; members who have
        // joined lose the status line and get an 18sp name.
        // A recycled holder gets each of these views shown again before its row hides any.
        if (contacts.get(position).getContact().equals("invited")) {
            holder.statusText.setText(context.getString(R.string.not_joined));
            holder.statusText.setVisibility(View.VISIBLE);
            holder.modeIcon.setVisibility(View.GONE);
        } else {
            holder.modeIcon.setVisibility(View.VISIBLE);
            holder.statusText.setVisibility(View.GONE);
            holder.name.setTextSize(18);
        }
        // Label choice, for example: the user's own number gives "You". Another number gives the
        // looked-up contact name, or the number itself when the lookup returns "".
        String contactName = null;
        if ((contacts.get(position).getName()).equals(user)){
            holder.removeButton.setVisibility(View.GONE);
            holder.modeIcon.setVisibility(View.GONE);
            contactName = "You";
        } else {
            holder.removeButton.setVisibility(View.VISIBLE);
            contactName = mainPage.getContactName((contacts.get(position).getName()), context);
        }
        if (!contactName.equals("")){
            holder.name.setText(contactName);
        } else {
            holder.name.setText(contacts.get(position).getName());
        }
        // The value listener keeps getting updates for this member's node until the holder is bound
        // again, while the profile image is read only once.
        if (holder.memberRef != null) holder.memberRef.removeEventListener(holder.memberListener);
        // Kept on the holder so the next bind can detach this listener before pointing the holder
        // at another member.
        holder.memberRef = rootRef.child("users").child((contacts.get(position).getName()));
        holder.memberListener = holder.memberRef.addValueEventListener(new ContactValueListener3(this, holder));
        rootRef.child("users").child((contacts.get(position).getName())).child("profile").child("image")
                .addListenerForSingleValueEvent(new ProfileImageListener3(this, holder));
        holder.removeButton.setOnClickListener(new RemoveMemberListener(this, position, holder));
        // These mode checks run after the invited and self checks, so they override them. For
        // example, in "create" the remove button is hidden even for other members.
        if (mode.equals("create")){
            holder.removeButton.setVisibility(View.GONE);
            holder.modeIcon.setVisibility(View.GONE);
        } else if (mode.equals("info1")){
            holder.removeButton.setVisibility(View.GONE);
        }
        // A separate check from the one above. "history" hides both controls, shows the history
        // icon and sets a row click that carries the position.
        if (mode.equals("history")){
            holder.removeButton.setVisibility(View.GONE);
            holder.modeIcon.setVisibility(View.GONE);
            holder.historyIcon.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new HistoryClickListener2(this, position));
        }
        holder.profileImage.setOnClickListener(new MemberClickListener(this, position, user, mainPage));
    }

    @NonNull
    @Override
    public Members_adapter.MembersViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.group_memeber, viewGroup, false);
        return new Members_adapter.MembersViewHolder(view);
    }

    public class MembersViewHolder extends RecyclerView.ViewHolder {
        public TextView name, statusText;
        public ImageView profileImage, removeButton, modeIcon, historyIcon;
        /**
         * Null until the holder's first bind; afterwards it points at the member node the holder
         * last listened to.
         */
        public DatabaseReference memberRef;
        public ValueEventListener memberListener;

        public MembersViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            profileImage = itemView.findViewById(R.id.profile);
            removeButton = itemView.findViewById(R.id.remove);
            statusText = itemView.findViewById(R.id.status);
            historyIcon = itemView.findViewById(R.id.history);
            modeIcon = itemView.findViewById(R.id.mode);
        }
    }

    // Picks the icon for the given activity type; anything unlisted shows as still
    public final void updateIcon(int activity) {
        // Reset on every call, so an earlier icon never carries over to an unlisted activity.
        iconRes = R.drawable.still;
        switch (activity) {
            case DetectedActivity.IN_VEHICLE:
                iconRes = R.drawable.driving;
                break;
            case DetectedActivity.ON_BICYCLE:
                iconRes = R.drawable.cycling;
                break;
            case DetectedActivity.ON_FOOT:
            // ON_FOOT, TILTING and WALKING all map to walking, and RUNNING to running; for example
            // TILTING gives walking and STILL gives still.
            case DetectedActivity.TILTING:
                iconRes = R.drawable.walking;
                break;
            case DetectedActivity.WALKING:
                iconRes = R.drawable.walking;
                break;
            case DetectedActivity.RUNNING:
                iconRes = R.drawable.running;
                break;
        }
    }

    /**
     * Static wrapper for listeners. Calling it before getIconRes gives the icon for that activity,
     * since iconRes changes only in updateIcon.
     */
    public static void updateIconAt(Members_adapter adapter, int activity) {
        adapter.updateIcon(activity);
    }

    public static Context getContext(Members_adapter adapter) {
        return adapter.context;
    }

    public static String getSelectedName(Members_adapter adapter) {
        return adapter.selectedName;
    }

    public static String setSelectedName(Members_adapter adapter, String name) {
        return adapter.selectedName = name;
    }

    /**
     * Returns the adapter's own list, so anything a listener adds is seen by later callers.
     */
    public static ArrayList<String> getProfileImages(Members_adapter adapter) {
        return adapter.profileImages;
    }

    public static int getIconRes(Members_adapter adapter) {
        return adapter.iconRes;
    }

    /**
     * Returns the list the adapter binds from, not a copy.
     */
    public static ArrayList<ContactList> getContacts(Members_adapter adapter) {
        return adapter.contacts;
    }
}
