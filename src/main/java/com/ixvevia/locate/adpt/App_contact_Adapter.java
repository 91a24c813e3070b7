/*
 * Binds a list of user records to contact rows in a RecyclerView, and the mode string given at
 * construction decides how each row behaves. onBindViewHolder styles each row from the user's sts,
 * status, active and img values, then attaches click listeners that receive this adapter, so they
 * can read and change its public fields. In "Addmember" mode, rows whose number appears in
 * existingMembers are restyled. In "Create_group" mode, listeners go on userLayout rather than
 * itemView. Any other mode gets a ContactOpenClickListener. selectionMap and selectionActive are
 * shared with those listeners, and getSelectedItems reads selectionMap back as a list of
 * positions.
 */
package com.ixvevia.locate.adpt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.ixvevia.locate.data.user;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactOpenClickListener;
import unnamed.ContactToggleClickListener;
import unnamed.ContactToggleLongClickListener;
import unnamed.MemberAddClickListener;
import unnamed.MemberAddLongClickListener;
import unnamed.UserAvatarClickListener;

public class App_contact_Adapter extends RecyclerView.Adapter<App_contact_Adapter.ContactViewHolder> {
    public Context context;
    public ArrayList<user> users;
    /**
     * Compared by exact string in onBindViewHolder, where "Addmember" and "Create_group" pick
     * their own listener sets and any other value falls to the default branch. It must be
     * non-null, since equals is called on it.
     */
    public String mode;
    public  String groupId ;
    /**
     * Set back to false during a Create_group bind whenever selectionMap is empty. The listeners
     * receive the adapter and can change it.
     */
    public Boolean selectionActive = false ;
    public DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference().child("users");
    /**
     * Set only by the five-argument constructor, yet Addmember mode reads it on every bind, so
     * that mode needs this constructor.
     */
    public ArrayList<String> existingMembers ;
    public String currentName , currentNumber;
    /**
     * Keys are adapter positions and values say whether that position is selected. A key can hold
     * false, and getSelectedItems skips such keys.
     */
    public SparseBooleanArray selectionMap = new SparseBooleanArray();

    @Override
    public int getItemCount() {
        return users.size();
    }

    // Method to get the list of selected items
    public List<Integer> getSelectedItems() {
        List<Integer> selectedItems = new ArrayList<>();
        // SparseBooleanArray keeps its keys sorted, so the result comes out in ascending position
        // order. For example, {2:true, 5:false, 7:true} yields [2, 7].
        for (int i = 0; i < selectionMap.size(); i++) {
            if (selectionMap.valueAt(i)) {
                selectedItems.add(selectionMap.keyAt(i));
            }
        }
        return selectedItems;
    }


    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts, parent, false);
        // Each holder creation replaces context with the parent's, so later binds use the
        // RecyclerView's context rather than the one from the constructor.
        context = parent.getContext() ;
        return new ContactViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        holder.userLayout.setTag(position);
        user user = users.get(position);
        // sts is compared with equals below, so it must be non-null. Only the exact value
        // "Blocked" gets the grey, unblock-hint row.
        String sts = user.getSts();
        try {
            holder.nameText.setText(user.getName());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }


        if(sts.equals("Blocked")){
            holder.numberText.setText(context.getString(R.string.tap_unblock));
            holder.numberText.setTypeface(null, Typeface.BOLD_ITALIC);
            holder.numberText.setTypeface(Typeface.create("sans-serif-light",Typeface.NORMAL));
            holder.itemView.setBackgroundColor(Color.parseColor("#eeeeee"));
        }
        else {
            // A recycled holder may have shown a blocked row, so its look is put back.
            holder.numberText.setText(user.getStatus());
            holder.numberText.setTypeface(Typeface.DEFAULT);
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
        // This runs after the blocked or normal styling, so a member match overrides both the text
        // and the background. If a number matches several entries, the same styling is simply
        // repeated. getNumber must be non-null here.
        if (mode.equals("Addmember")) {
            for (int i = 0; i < existingMembers.size(); i++) {
                if (user.getNumber().equals(existingMembers.get(i))) {
                    holder.numberText.setText(context.getString(R.string.already_added));
                    holder.numberText.setTypeface(null, Typeface.BOLD_ITALIC);
                    holder.numberText.setTypeface(Typeface.create("sans-serif-light",Typeface.NORMAL));
                    holder.itemView.setBackgroundColor(Color.parseColor("#eeeeee"));
                }
            }
        }
        // This colours userLayout, a different view from the itemView background set above, so a
        // row can show both the grey background and the selection colour.
        if(users.get(position).isSelected()){
            holder.userLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.select));
        }else{
            holder.userLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        String active = user.getActive() ;
        if(active != null && active.equals("Online")) {
            holder.activeBadge.setVisibility(View.VISIBLE);
        } else {
            holder.activeBadge.setVisibility(View.GONE);
        }

        // A null img leaves whatever image the recycled holder last showed. An img equal to the
        // decimal string of R.drawable.account uses that drawable directly. Anything else is
        // loaded by Glide, with the same drawable as placeholder.
        if (user.getImg() != null) {
            if (user.getImg().equals(String.valueOf(R.drawable.account))) {
                holder.profileImage.setImageResource(R.drawable.account);
            } else {
                Glide.with(context.getApplicationContext()).load(user.getImg()).placeholder(R.drawable.account).into(holder.profileImage);
            }
        }

        holder.profileImage.setOnClickListener(new UserAvatarClickListener(this, user));
        switch (mode){
            case "Addmember":
                // Both listeners receive 4 minus the member count. For example, 1 existing member
                // gives 3, and 0 members gives 4.
                holder.itemView.setOnClickListener(new MemberAddClickListener(this, user, 4 - existingMembers.size(), position, holder));
                holder.itemView.setOnLongClickListener(new MemberAddLongClickListener(this, user, 4 - existingMembers.size(), position, holder));
                break;
            case "Create_group":
                holder.userLayout.setOnClickListener(new ContactToggleClickListener(this, position, holder));
                holder.userLayout.setOnLongClickListener(new ContactToggleLongClickListener(this, position, holder));

                // size() also counts keys whose value is false, so this branch only runs when the
                // map has no keys at all. Once that is true, each bind clears the row colour and
                // turns selectionActive off.
                if(selectionMap.size() == 0){
                    holder.userLayout.setBackgroundColor(Color.TRANSPARENT);
                    selectionActive = false;
                }
                break;
            default:
                holder.itemView.setOnClickListener(new ContactOpenClickListener(this, sts, user));
                break;
        }
    }




    /**
     * Looks up the row views once per inflated contacts layout, so binding only sets values on
     * them.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText,numberText ;
        public ImageView profileImage , activeBadge ;
        public LinearLayout userLayout ;

        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);

            numberText = itemView.findViewById(R.id.number);
            nameText = itemView.findViewById(R.id.name);
            profileImage = itemView.findViewById(R.id.profile);
            activeBadge = itemView.findViewById(R.id.profileiactive);
            userLayout = itemView.findViewById(R.id.user_layout) ;

        }
    }

    /**
     * Leaves existingMembers null, so this constructor suits only modes other than "Addmember".
     */
    public App_contact_Adapter(Context context, ArrayList<user> friends, String mode, String groupId) {
        this.context = context;
        this.users = friends;
        this.mode = mode;
        this.groupId = groupId ;
    }

    public App_contact_Adapter(Context context, ArrayList<user> friends, ArrayList<String> existingMembers, String mode, String groupId) {
        this.context = context;
        this.users = friends;
        this.existingMembers = existingMembers;
        this.mode = mode;
        this.groupId = groupId ;
    }
}
