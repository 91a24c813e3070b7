/*
 * Confirming the dialog writes an empty string under users/<myNumber>/Contact/<number>, where the
 * number belongs to the user at the holder's position in the adapter's list.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixvevia.locate.adpt.Auth_Adapter;

import java.util.HashMap;
import java.util.Map;

public class ContactRemoveClickListener implements DialogInterface.OnClickListener {
    public final BlockedStatusListener parent;

    public ContactRemoveClickListener(BlockedStatusListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Map<String, Object> taskMap = new HashMap<>();
        String number = Auth_Adapter.getUsers(this.parent.holder.adapter).get(this.parent.holder.position).getNumber();
        taskMap.put(number, "");
        // updateChildren changes only this one key, so the other contact entries stay untouched.
        Auth_Adapter.getUsersRef(this.parent.holder.adapter).child(Auth_Adapter.getMyNumber(this.parent.holder.adapter)).child("Contact").updateChildren(taskMap);
    }
}
