/*
 * Shows groups as rows with a name and an image, binding each group by its index in the list. Each
 * row's layout is tagged with its position, and a single click listener type is given only the
 * adapter. That listener reaches the ids and the context through the static accessors. The group
 * list and the id list are separate lists passed in by the caller.
 */
package com.ixvevia.locate.adpt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvevia.locate.R;
import com.ixvevia.locate.data.group;

import java.util.ArrayList;

import unnamed.GroupClickListener;

public class Group_Adapter extends RecyclerView.Adapter<Group_Adapter.GroupViewHolder> {
    public Context context;
    public ArrayList<group> groups;
    /**
     * Held next to the group list and handed to the click listener through getGroupIds.
     */
    public ArrayList<String> groupIds;

    public Group_Adapter(Context context, ArrayList<group> groups, ArrayList<String> groupIds) {
        this.groups = groups;
        this.context = context;
        this.groupIds = groupIds;
    }

    // Accessors used by the click listener
    public static ArrayList<String> getGroupIds(Group_Adapter adapter) {
        return adapter.groupIds;
    }

    public static Context getContext(Group_Adapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
    @Override
    public void onBindViewHolder(GroupViewHolder holder, final int position) {
        // The group drawable is set first, and Glide then loads the group's image over it, showing
        // the account placeholder while it loads.
        holder.profileImage.setImageResource(R.drawable.account_group);
        group group = groups.get(position);
        holder.groupName.setText(group.getName());
        String image = group.getImage();
        Glide.with(context.getApplicationContext()).load(image)
                .placeholder(R.drawable.account).into(holder.profileImage);
        // The listener is built with the adapter alone, so the row's position travels on the
        // layout as its tag.
        holder.groupLayout.setTag(position);
        holder.groupLayout.setOnClickListener(new GroupClickListener(this));
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.groups_single_layout, viewGroup, false);
        return new GroupViewHolder(v);
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName, lastMessage;
        public ImageView profileImage, modeIcon;
        public LinearLayout groupLayout;
        public GroupViewHolder(View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.group_name);
            lastMessage = itemView.findViewById(R.id.last_msg);
            profileImage = itemView.findViewById(R.id.profileimage);
            groupLayout = itemView.findViewById(R.id.group_layout);
            modeIcon = itemView.findViewById(R.id.mode);
            // The last-message line and the mode icon are hidden on every group row, and the name
            // is set to 14sp.
            lastMessage.setVisibility(View.GONE);
            modeIcon.setVisibility(View.GONE);
            groupName.setTextSize(14);
        }
    }
}
