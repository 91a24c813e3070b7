package unnamed;

import android.content.DialogInterface;

import com.ixvevia.locate.adpt.Auth_Adapter;

/**
 * Keeps the tapped permission for the Done button: its label (the value stored on both sides)
 * and its index.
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
        values[0] = adapter.permissionOptions[which];
        selection[0] = which;
    }
}
