/*
 * Tapping an image message starts Chat_img_video with the message's getMessage value as the "url"
 * extra and "Image" as the "type" extra. ReceivedImageClickListener reuses this unchanged.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixvevia.locate.adpt.Msg_Adapter;
import com.ixvevia.locate.data.Messages;
import com.ixvevia.locate.ui.Chat_img_video;

/** Opens an image message full screen in Chat_img_video. */
public class SentImageClickListener implements View.OnClickListener {
    public final Msg_Adapter adapter;
    public final int position;

    public SentImageClickListener(Msg_Adapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Msg_Adapter.getContext(adapter), Chat_img_video.class);
        intent.putExtra("url", ((Messages) Msg_Adapter.getMessages(adapter).get(position)).getMessage());
        intent.putExtra("type", "Image");
        // The adapter's context need not be an Activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Msg_Adapter.getContext(adapter).startActivity(intent);
    }
}
