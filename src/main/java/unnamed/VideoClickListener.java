/*
 * Click handler for a message row's video: with no active network it shows a dialog and stops,
 * otherwise it opens Chat_img_video with the captured URL and type Video.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.ixvevia.locate.adpt.Msg_Adapter;
import com.ixvevia.locate.ui.Chat_img_video;

public class VideoClickListener
        implements View.OnClickListener {

    public final Msg_Adapter adapter;
    public final String videoUrl;

    public VideoClickListener(Msg_Adapter adapter) {
        this.adapter = adapter;
        // Made while its row is bound, when the adapter's videoUrl is that row's video.
        this.videoUrl = Msg_Adapter.getVideoUrl(adapter);
    }

    @Override
    public void onClick(View v) {
        ConnectivityManager cm = (ConnectivityManager)
                Msg_Adapter.getContext(adapter).getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no default network is active; only that null case
        // blocks, so a network that is present but not connected still passes.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            new AlertDialog.Builder(Msg_Adapter.getContext(adapter))
                    .setMessage("No Internet Connection. Please try again after connected to Inernet")
                    .setPositiveButton("OK", null).show();
            return;
        }
        Intent intent = new Intent(Msg_Adapter.getContext(adapter), Chat_img_video.class);
        intent.putExtra("url", videoUrl);
        intent.putExtra("type", "Video");
        // Needed because the adapter's context may not be an Activity, and starting an activity
        // from a non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Msg_Adapter.getContext(adapter).startActivity(intent);
    }
}
