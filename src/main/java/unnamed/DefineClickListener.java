/*
 * Starts defining the circle by routing map taps to the Maps screen and showing a long toast at
 * the top with the tap-on-map text.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.ixvevia.locate.R;
import com.ixvevia.locate.ui.Maps;

public class DefineClickListener implements View.OnClickListener {

    public final Maps maps;

    public DefineClickListener(Maps maps) {
        this.maps = maps;
    }

    @Override
    public void onClick(View v) {
        // Map taps now place the circle (Maps.onMapClick).
        maps.map.setOnMapClickListener(maps);
        maps.toastMessageView.setText(R.string.tap_on_map);
        Toast toast = new Toast(maps);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The toast shows maps.toastView, whose text was set above.
        toast.setView(maps.toastView);
        toast.show();
    }
}
