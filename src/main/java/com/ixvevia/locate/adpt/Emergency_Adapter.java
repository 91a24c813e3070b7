/*
 * Binds a list of user records into rows that show a name, a number and a profile picture, plus a
 * remove control on each row. A row's photo is loaded with Glide, unless the stored image string
 * equals the account drawable id written as text; then that drawable is set directly. Click
 * handlers are separate classes that receive the adapter and the row position. They reach the
 * adapter's list, phone number, users reference and context through the static accessors.
 * onCreateViewHolder replaces the context with the parent's, so images bound after that load
 * through the parent's context.
 */
package com.ixvevia.locate.adpt;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvevia.locate.R;
import com.ixvevia.locate.data.user;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

import unnamed.RemoveClickListener;

public class Emergency_Adapter extends RecyclerView.Adapter<Emergency_Adapter.EmergencyViewHolder> {
    public Context context;
    public ArrayList<user> users;
    public String phoneNumber;
    /**
     * Built when the adapter is constructed and points at the "users" child of the database root.
     * Click listeners reach it through getUsersRef.
     */
    public DatabaseReference usersRef = FirebaseDatabase.getInstance().getReference().child("users");

    public Emergency_Adapter(Context context, ArrayList<user> users, String phoneNumber) {
        this.context = context;
        this.users = users;
        this.phoneNumber = phoneNumber;
    }

    // Accessors used by the click listeners
    public static ArrayList getUsers(Emergency_Adapter adapter) {
        return adapter.users;
    }

    public static String getPhoneNumber(Emergency_Adapter adapter) {
        return adapter.phoneNumber;
    }

    public static DatabaseReference getUsersRef(Emergency_Adapter adapter) {
        return adapter.usersRef;
    }

    public static Context getContext(Emergency_Adapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor is kept as is, so its size at each call sets the row
        // count.
        return users.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EmergencyViewHolder holder, final int position) {
        holder.name.setText(users.get(position).getName());
        holder.permission.setText(users.get(position).getNumber());
        // With a null image the account drawable is shown, not a recycled row's photo.
        if (users.get(position).getImg() != null) {
            String image = users.get(position).getImg();
            // The stored string is compared with the decimal text of the drawable id, as
            // String.valueOf gives it. A match sets the drawable directly instead of handing the
            // string to Glide.
            if (image.equals(String.valueOf(R.drawable.account))) {
                holder.profileImage.setImageResource(R.drawable.account);
            } else {
                Glide.with(context.getApplicationContext()).load(users.get(position).getImg())
                        .placeholder(R.drawable.account).into(holder.profileImage);
            }
        } else {
            holder.profileImage.setImageResource(R.drawable.account);
        }
        // A new listener is made on each bind, so a recycled row's button always carries the
        // position it was last bound to.
        holder.removeButton.setOnClickListener(new RemoveClickListener(this, position));
    }

    @NonNull
    @Override
    public EmergencyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.addmember_item, viewGroup, false);
        // Each new holder overwrites the context given to the constructor with the parent view's
        // context.
        context = viewGroup.getContext();
        return new EmergencyViewHolder(view);
    }

    public class EmergencyViewHolder extends RecyclerView.ViewHolder {
        public TextView permission, name;
        public ImageView profileImage, removeButton, modeIcon;

        public EmergencyViewHolder(View itemView) {
            super(itemView);
            permission = itemView.findViewById(R.id.permission);
            name = itemView.findViewById(R.id.name);
            profileImage = itemView.findViewById(R.id.profile);
            // Centers the name vertically and hides the mode icon on every row, since these rows
            // have no mode to show.
            name.setGravity(Gravity.CENTER_VERTICAL);
            removeButton = itemView.findViewById(R.id.remove);
            modeIcon = itemView.findViewById(R.id.mode);
            modeIcon.setVisibility(View.GONE);
        }
    }
}
