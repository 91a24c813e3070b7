/*
 * Dialog button handler that saves the typed text as the profile's status. If the text is
 * non-empty, it also writes it under the key status in the profile's database node.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.ixvevia.locate.ui.MyProfile;

import java.util.HashMap;

public class StatusSaveListener implements DialogInterface.OnClickListener {

    public final EditText statusInput;

    public final StatusDialogHolder parent;

    public StatusSaveListener(StatusDialogHolder parent, EditText statusInput) {
        this.parent = parent;
        this.statusInput = statusInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is stored through setStatus before the empty check, so even empty input
        // replaces the profile's local status value.
        MyProfile.setStatus(this.parent.profile, this.statusInput.getText().toString());
        // The text is not trimmed, so whitespace alone is saved. Only truly empty input is
        // refused, and a toast shows instead.
        if (MyProfile.getStatus(this.parent.profile).length() != 0) {
            HashMap hashMap = new HashMap();
            hashMap.put("status", MyProfile.getStatus(this.parent.profile));
            // updateChildren changes only the status key and leaves the profile node's other
            // fields as they are.
            MyProfile.getUserProfileRef(this.parent.profile).updateChildren(hashMap);
            return;
        }
        Toast.makeText(this.parent.profile, "Empty field didn't save", Toast.LENGTH_SHORT).show();
    }
}
