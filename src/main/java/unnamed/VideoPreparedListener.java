/*
 * Once the MediaPlayer reports it is prepared, dismisses the loading dialog that
 * Chat_img_video.getLoadingDialog returns for the stored activity.
 */
package unnamed;

import android.media.MediaPlayer;

import com.ixvevia.locate.ui.Chat_img_video;

public class VideoPreparedListener
        implements MediaPlayer.OnPreparedListener{

    public final Chat_img_video chatActivity;

    public VideoPreparedListener(Chat_img_video chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Chat_img_video.getLoadingDialog(chatActivity).dismiss();
    }
}
