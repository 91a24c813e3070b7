package unnamed;

import android.content.DialogInterface;

import com.ixvevia.locate.adpt.Auth_Adapter;

/** Cancel in the places dialog: closes it and leaves the permission as it was. */
public class PlaceDialogCancelListener implements DialogInterface.OnClickListener {

    public final Auth_Adapter adapter;

    public PlaceDialogCancelListener(Auth_Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
