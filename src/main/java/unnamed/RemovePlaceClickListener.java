/*
 * On click, asks for confirmation in an AlertDialog whose message names the location type read
 * from Maps; only Remove hands control to RemoveConfirmListener, which gets this listener, while
 * Cancel just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.ixvevia.locate.ui.Maps;

public class RemovePlaceClickListener implements View.OnClickListener {

    public final Maps maps;

    public RemovePlaceClickListener(Maps maps) {
        this.maps = maps;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(maps)
                .setTitle("Remove Place")
                .setMessage("Want to remove "+Maps.getLocationType(maps)+" from map?")
                .setPositiveButton("Remove", new RemoveConfirmListener(this))
                .setNegativeButton("Cancel", null).show();
    }
}
