package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.ixvevia.locate.ui.Chat_box;
import com.ixvevia.locate.ui.My_Location;
import com.google.android.gms.maps.GoogleMap;

import java.io.ByteArrayOutputStream;

public class MapSnapshotListener implements GoogleMap.SnapshotReadyCallback {

    public final My_Location actv;

    public MapSnapshotListener(My_Location my_location) {
        this.actv=my_location;
    }

    @Override
    public void onSnapshotReady(Bitmap bitmap) {
        try {

            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            // Quality 50 of 100 trades detail for a smaller byte array, which then travels as an
            // Intent extra.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bs);

            byte[] img = bs.toByteArray();
            Intent in = new Intent(actv, Chat_box.class);


            // Each of these extras must exist in the starting intent. A missing one throws
            // NullPointerException, which is caught below, and no chat screen opens.
            in.putExtra("group_id", actv.getIntent().getExtras().get("group_id").toString());
            in.putExtra("group_name", actv.getIntent().getExtras().get("group_name").toString());
            in.putExtra("number", actv.getIntent().getExtras().get("number").toString());
            in.putExtra("from", "location");
            in.putExtra("status", "running");
            in.putExtra("image", img);
            in.putExtra("location",actv.latLng);
            Log.d("hbvkxvnkxv", "onSnapshotReady: "+actv.latLng);
            // finish() only schedules teardown, so startActivity still runs.
            actv.finish();
            actv.startActivity(in);
        } catch (Exception e) {
            // Failures are only printed.
            e.printStackTrace();
        }


    }
}
