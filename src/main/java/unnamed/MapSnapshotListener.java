/*
 * Runs when a map snapshot is ready. It compresses the snapshot to JPEG and opens the chat box
 * with the image, the current location and the group details copied from the launching intent. It
 * then closes the location screen.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.ixvevia.locate.ui.Chat_box;
import com.ixvevia.locate.ui.My_Location;
import com.google.android.gms.maps.GoogleMap;

import java.io.ByteArrayOutputStream;

public class MapSnapshotListener implements GoogleMap.SnapshotReadyCallback {

    public final My_Location myLocation;

    public MapSnapshotListener(My_Location myLocation) {
        this.myLocation = myLocation;
    }

    @Override
    public void onSnapshotReady(Bitmap bitmap) {
        try {

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 50 on the 0 to 100 scale keeps the byte array smaller, since it travels as
            // an intent extra.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);

            byte[] img = stream.toByteArray();
            Intent intent = new Intent(myLocation, Chat_box.class);


            // Each of these extras must be present in the launching intent. If one is missing,
            // toString throws NullPointerException, the catch below prints it, and the chat box is
            // not started.
            intent.putExtra("group_id", myLocation.getIntent().getExtras().get("group_id").toString());
            intent.putExtra("group_name", myLocation.getIntent().getExtras().get("group_name").toString());
            intent.putExtra("number", myLocation.getIntent().getExtras().get("number").toString());
            intent.putExtra("from", "location");
            intent.putExtra("status", "running");
            intent.putExtra("image", img);
            intent.putExtra("location",myLocation.latLng);
            Log.d("hbvkxvnkxv", "onSnapshotReady: "+myLocation.latLng);
            myLocation.finish();
            myLocation.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
