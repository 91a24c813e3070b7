package unnamed;

import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Toast;

import com.ixvevia.locate.adpt.Auth_Adapter;

import java.util.ArrayList;

/**
 * Done in the places dialog: shares with the person at the "with places" permission and writes
 * the checked places on both sides (GoesTo.map_places). With none checked it only asks for one.
 */
public class PlaceDoneListener implements DialogInterface.OnClickListener {

    public final Auth_Adapter adapter;
    public final ArrayList selectedPlaces;
    public final boolean[] isSelected;
    public final String[] placeOptions;
    public final String authNumber;
    public final String permission;

    public PlaceDoneListener(Auth_Adapter adapter, ArrayList selectedPlaces, boolean[] isSelected, String[] placeOptions, String authNumber, String permission) {
        this.adapter = adapter;
        this.selectedPlaces = selectedPlaces;
        this.isSelected = isSelected;
        this.placeOptions = placeOptions;
        this.authNumber = authNumber;
        this.permission = permission;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // MultiChoiceListener keeps the checked indexes (as Integers) in selectedPlaces.
        ArrayList<String> places = new ArrayList<>();
        for (Object index : selectedPlaces) {
            places.add(placeOptions[(Integer) index]);
        }
        if (places.isEmpty()) {
            adapter.toastMessage.setText("Please Select any Place");
            Toast toast = new Toast(Auth_Adapter.getContext(adapter));
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.setView(Auth_Adapter.getToastView(adapter));
            toast.show();
            return;
        }
        Auth_Adapter.getNavigator(adapter).addtoauthenticated(authNumber, Auth_Adapter.getContext(adapter), permission, "auth");
        Auth_Adapter.getNavigator(adapter).map_places(authNumber, places);
        adapter.notifyDataSetChanged();
    }
}
