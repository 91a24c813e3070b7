/*
 * Adapts a player view to Android's MediaController.MediaPlayerControl so a MediaController can
 * drive it. Start, pause and seek go to the player's own methods. Playing state, buffering and
 * audio session come from the inner object returned by the static a(player), and read as false or
 * 0 while that object is null.
 */
package unnamed;

import android.widget.MediaController;

/**
 * MediaPlayerControl bridge for the video view
 */
public class VideoPlayerControls implements MediaController.MediaPlayerControl {

    public final com.facebook.ads.internal.view.i.d.a_2 player;

    public VideoPlayerControls(com.facebook.ads.internal.view.i.d.a_2 player) {
        this.player = player;
    }

    @Override
    public void start() {
        // Start is passed with USER_STARTED as its reason.
        player.a(com.facebook.ads.internal.view.i.a.a_2.USER_STARTED);
    }

    @Override
    public void pause() {
        // Pause always passes true to the player's a(boolean).
        player.a(true);
    }

    @Override
    public int getDuration() {
        return player.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public void seekTo(int position) {
        player.a(position);
    }

    @Override
    public boolean isPlaying() {
        // Reports the play-when-ready flag rather than actual playback, so it can be true while
        // the player is still buffering.
        return com.facebook.ads.internal.view.i.d.a_2.a(player) != null
                && com.facebook.ads.internal.view.i.d.a_2.a(player).getPlayWhenReady();
    }

    @Override
    public int getBufferPercentage() {
        return com.facebook.ads.internal.view.i.d.a_2.a(player) != null
                ? com.facebook.ads.internal.view.i.d.a_2.a(player).getBufferedPercentage() : 0;
    }

    @Override
    public boolean canPause() {
        // All three capability checks are fixed at true, so a MediaController always offers pause
        // and both seek directions.
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return com.facebook.ads.internal.view.i.d.a_2.a(player) != null
                ? com.facebook.ads.internal.view.i.d.a_2.a(player).getAudioSessionId() : 0;
    }
}
