/*
 * Drives the place search on Maps. A chosen place recentres the map at zoom level 15, and a failed
 * search shows the screen's custom toast with the place_not_found text.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ixvevia.locate.R;
import com.ixvevia.locate.ui.Maps;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

public class PlaceSelectedListener implements PlaceSelectionListener {

    public final Maps maps;

    public PlaceSelectedListener(Maps maps) {
        this.maps = maps;
    }

    @Override
    public void onPlaceSelected(@NonNull Place place) {
        // Only LAT_LNG is asked for: the map moves there, and a tap then places the circle.
        maps.map.animateCamera(CameraUpdateFactory.newLatLngZoom(place.getLatLng(), 15));
    }

    @Override
    public void onError(@NonNull Status status) {
        maps.toastMessageView.setText(R.string.place_not_found);
        // The toast reuses Maps' inflated toastView, whose text view is set just above, and is
        // placed at the top centre of the screen.
        Toast toast = new Toast(maps);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.setView(maps.toastView);
        toast.show();
    }
}
