/*
 * Tapping a location message turns its stored location text into a geo: URI and offers it to any
 * app that handles ACTION_VIEW, with a toast if none does. ReceivedLocationClickListener behaves
 * the same.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ixvevia.locate.adpt.Msg_Adapter;
import com.ixvevia.locate.data.Messages;

/** Opens the place of a location message ("lat/lng: (a,b)") in a maps app, as a geo: link. */
public class SentLocationClickListener implements View.OnClickListener {
    public final Msg_Adapter adapter;
    public final int position;

    public SentLocationClickListener(Msg_Adapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String location = ((Messages) Msg_Adapter.getMessages(adapter).get(position)).getLocation();
        // Keeps the text between the first '(' and the first ')', so "lat/lng: (12.5,77.6)" gives
        // "12.5,77.6".
        String latLng = location.substring(location.indexOf('(') + 1, location.indexOf(')'));
        // The coordinates go both in the geo path and in the q query, so the maps app marks that
        // point, not only centres on it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latLng + "?q=" + latLng));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // startActivity throws ActivityNotFoundException when no installed app handles geo: links.
        // It is caught here, so the tap only shows the toast.
        try {
            Msg_Adapter.getContext(adapter).startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(Msg_Adapter.getContext(adapter), "No maps app to show this place", Toast.LENGTH_SHORT).show();
        }
    }
}
