/*
 * Binds group records to chat rows in a RecyclerView, each showing a name, last message, online
 * badge, image and selection colour. Every bind attaches a live ChatStatusListener to the users
 * node named by the group's number, first detaching the holder's previous listener, and that
 * listener receives the adapter and the holder. Click and long-click listeners receive this
 * adapter and the row position. Through the static getters and setter, they can reach the context,
 * the group list and selectionActive. getSelectedItems turns selectedItems into the positions
 * whose value is true.
 */
package com.ixvevia.locate.adpt;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvevia.locate.R;
import com.ixvevia.locate.data.group;
import com.google.android.gms.location.DetectedActivity;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatAvatarClickListener;
import unnamed.ChatClickListener;
import unnamed.ChatSelectionListener;
import unnamed.ChatStatusListener;

public class Chats_Adapter extends RecyclerView.Adapter<Chats_Adapter.ChatViewHolder> {
    /**
     * Read by position on every bind, and getItemCount returns its size, so it must be non-null.
     */
    public ArrayList<group> groups ;
    public Context context ;
    public ArrayList<String> chatIds ;
    public DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference().child("users");
    public int activityIcon ;
    public Boolean selectionActive = false ;
    /**
     * Keys are positions and values say whether that position is selected. A key holding false
     * still counts toward size().
     */
    public SparseBooleanArray selectedItems = new SparseBooleanArray();

    @Override
    public int getItemCount() {
        return groups.size();
    }

    // Method to get the list of selected items
    public List<Integer> getSelectedItems() {
        List<Integer> selectedItemsList = new ArrayList<>();
        // Keys come out sorted, so the list is in ascending order. For example, {1:true, 3:false,
        // 4:true} gives [1, 4].
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.valueAt(i)) {
                selectedItemsList.add(selectedItems.keyAt(i));
            }
        }
        return selectedItemsList;
    }

    @NonNull
    @Override
    public Chats_Adapter.ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // context is not replaced here, so colours and Glide use the context passed to the
        // constructor.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.groups_single_layout, parent, false);
        return new Chats_Adapter.ChatViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Chats_Adapter.ChatViewHolder holder, int position) {
        group group = groups.get(position);
        holder.groupNameText.setText(group.getName());
        holder.lastMessageText.setText(group.getLastmsg());
        holder.groupLayout.setTag(position);
        // group.getNumber() must be non-null. The listener stays attached after binding until the
        // holder is bound to another row, which replaces it.
        if (holder.statusRef != null) holder.statusRef.removeEventListener(holder.statusListener);
        DatabaseReference userRef = usersRef.child(group.getNumber());
        holder.statusRef = userRef;
        // addValueEventListener returns the listener it was given, and keeping it lets the next
        // bind of this holder remove it.
        holder.statusListener = userRef.addValueEventListener(new ChatStatusListener(this, holder));

        String active = group.getActive() ;
        if(active != null && active.equals("Online")) {
            holder.activeBadge.setVisibility(View.VISIBLE);
        } else {
            holder.activeBadge.setVisibility(View.GONE);
        }
        // This colours groupLayout. The reset further down colours itemView, a different view, and
        // leaves this colour unchanged.
        if(groups.get(position).isSelected()){
            holder.groupLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.select));
        }else{
            holder.groupLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        // Every image goes through Glide, and the account drawable is shown while the image loads.
        Glide.with(context.getApplicationContext()).load(group.getImage()).placeholder(R.drawable.account).into(holder.profileImage);
        holder.groupLayout.setOnLongClickListener(new ChatSelectionListener(this, position, holder));
        // Only a map with no keys at all passes this test. When it does, every bind clears
        // itemView's background and turns selectionActive off.
        if(selectedItems.size() == 0){
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            selectionActive = false;
        }
        holder.groupLayout.setOnClickListener(new ChatClickListener(this, position, holder));
        holder.profileImage.setOnClickListener(new ChatAvatarClickListener(this, position));
    }

    /**
     * statusRef and statusListener pair each holder with its one live listener. onBindViewHolder
     * never changes modeIcon.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {
        public TextView groupNameText ;
        public LinearLayout groupLayout ;
        public TextView lastMessageText ;
        public ImageView profileImage , activeBadge , modeIcon ;
        public DatabaseReference statusRef;
        public ValueEventListener statusListener;


        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            activeBadge = itemView.findViewById(R.id.profileiactive);
            groupNameText = itemView.findViewById(R.id.group_name);
            modeIcon = itemView.findViewById(R.id.mode);
            profileImage = itemView.findViewById(R.id.profileimage);
            groupLayout = itemView.findViewById(R.id.group_layout) ;
            lastMessageText = itemView.findViewById(R.id.last_msg);
        }
    }

    public Chats_Adapter(Context context,ArrayList<group> chats , ArrayList<String> chatIds){
        this.groups = chats ;
        this.context = context ;
        this.chatIds = chatIds ;

    }

    /**
     * Defaults to the still icon, so unmatched codes keep it. The three foot-based codes share the
     * walking icon.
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


    public static Context getContext(Chats_Adapter adapter) {
        return adapter.context;
    }

    /**
     * Returns the raw ArrayList type, so callers must cast elements back to group.
     */
    public static ArrayList getGroups(Chats_Adapter adapter) {
        return adapter.groups;
    }

    /**
     * Stores the flag and returns the same value, so a caller can set it and test it in one
     * expression.
     */
    public static Boolean setSelectionActive(Chats_Adapter adapter, Boolean selectionActive) {
        adapter.selectionActive = selectionActive;
        return selectionActive;
    }
}
