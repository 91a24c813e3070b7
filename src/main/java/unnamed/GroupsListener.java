package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixvevia.locate.R;
import com.ixvevia.locate.data.group;
import com.ixvevia.locate.ui.Groups;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Fills the groups list from users/<phone>/groups (group key to name); groupIds keeps the keys
 * in the same order. Built with a row, it reads that group's node in the groups database instead
 * and sets the row's image.
 */
public class GroupsListener implements ValueEventListener {
    public final Groups groups;
    public final group row;

    public GroupsListener(Groups groups) {
        this(groups, null);
    }

    public GroupsListener(Groups groups, group row) {
        this.groups = groups;
        this.row = row;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (row != null) {
            row.setImage(String.valueOf(dataSnapshot.child("image").getValue()));
            groups.adapter.notifyDataSetChanged();
            return;
        }
        Groups.getGroups(groups).clear();
        Groups.getGroupIds(groups).clear();
        for (DataSnapshot item : dataSnapshot.getChildren()) {
            group g = new group(String.valueOf(item.getValue()), "", "", "", R.drawable.account_group, item.getKey());
            Groups.getGroups(groups).add(g);
            Groups.getGroupIds(groups).add(item.getKey());
            Groups.getGroupsDbRef(groups).child("groups").child(item.getKey()).addListenerForSingleValueEvent(new GroupsListener(groups, g));
        }
        groups.noDataLayout.setVisibility(Groups.getGroups(groups).isEmpty() ? View.VISIBLE : View.GONE);
        groups.adapter.notifyDataSetChanged();
        groups.progressDialog.dismiss();
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        groups.progressDialog.dismiss();
    }
}
