package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ixvevia.locate.adpt.Auth_Adapter;

/**
 * Keeps the tapped permission for the Done button: its label (the value stored on both sides)
 * and its index. As in the contacts picker, locality (1) needs the user's area circle and places
 * (2) the user's places; otherwise it says what to define first.
 */
public class PermissionChoiceListener implements DialogInterface.OnClickListener {

    public final Auth_Adapter adapter;
    public final String[] values;
    public final int[] selection;

    public PermissionChoiceListener(Auth_Adapter adapter, String[] values, int[] selection) {
        this.adapter = adapter;
        this.values = values;
        this.selection = selection;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            values[0] = adapter.permissionOptions[which];
            selection[0] = which;
            return;
        }
        (which == 1 ? adapter.circleRef : adapter.placesRef).child(Auth_Adapter.getMyNumber(adapter))
                .addListenerForSingleValueEvent(new StoredListener(dialog, which));
    }

    /** The user's stored circle or places, read once for the tapped choice. */
    public class StoredListener implements ValueEventListener {
        public final DialogInterface dialog;
        public final int which;

        public StoredListener(DialogInterface dialog, int which) {
            this.dialog = dialog;
            this.which = which;
        }

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            if (dataSnapshot.exists()) {
                values[0] = adapter.permissionOptions[which];
                selection[0] = which;
                return;
            }
            Toast.makeText(Auth_Adapter.getContext(adapter), which == 1 ? "Define your locality first" : "Define your places first",
                    Toast.LENGTH_LONG).show();
            if (which == 2) dialog.dismiss();
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
        }
    }
}
