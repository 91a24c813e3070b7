/*
 * Firebase value listener for one member. On data, it reads the "status" and "image" children and
 * stores them on the Add_group_Member screen. It copies them from there into mem, refreshes the
 * contact adapter and dismisses the loading dialog. On cancellation it only dismisses that dialog.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.ixvevia.locate.data.user;
import com.ixvevia.locate.ui.Add_group_Member;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class GroupMemberListener implements ValueEventListener {
   public final ContactsLoadListener wrapper;
   public final user mem;

    public GroupMemberListener(ContactsLoadListener contactsLoadListener, user mem) {
        this.wrapper = contactsLoadListener;
        this.mem = mem;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // The String cast needs the child to hold text or be absent; an absent child yields null,
        // which then flows into mem unchanged.
        Add_group_Member.setMemberStatus(wrapper.holder.owner,(String) dataSnapshot.child("status").getValue());
        Add_group_Member.setMemberImage(wrapper.holder.owner,(String) dataSnapshot.child("image").getValue());
        mem.setStatus(Add_group_Member.getMemberStatus(wrapper.holder.owner));
        mem.setImg(Add_group_Member.getMemberImage(wrapper.holder.owner));
        Add_group_Member.getContactAdapter(wrapper.holder.owner).notifyDataSetChanged();
        Add_group_Member.getLoadingDialog(wrapper.holder.owner).dismiss();
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        Add_group_Member.getLoadingDialog(wrapper.holder.owner).dismiss();
    }
}
