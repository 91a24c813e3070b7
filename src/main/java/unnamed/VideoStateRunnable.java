/*
 * Runnable that turns one captured state into the matching event on a_2.b(videoView) when run is
 * called, using the captured position and duration where the event needs them.
 */
package unnamed;

import com.facebook.ads.internal.view.i.a_2;
import com.facebook.ads.internal.view.i.b.c;
import com.facebook.ads.internal.view.i.b.i;
import com.facebook.ads.internal.view.i.d.d;

public class VideoStateRunnable implements Runnable {
    public final a_2 videoView;
    public final d state;
    public final int position;
    public final int duration;

    public VideoStateRunnable(a_2 videoView, d state, int position, int duration) {
        this.videoView = videoView;
        this.state = state;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public void run() {
        // Only these six states are handled; any other state sends nothing.
        if (this.state == d.PREPARED) {
            a_2.b(this.videoView).a(a_2.o());
        } else if (this.state == d.ERROR) {
            // ERROR and PLAYBACK_COMPLETED both call a_2.a(videoView, true) before sending their
            // event.
            a_2.a(this.videoView, true);
            a_2.b(this.videoView).a(a_2.p());
        } else if (this.state == d.PLAYBACK_COMPLETED) {
            a_2.a(this.videoView, true);
            // Pending handler messages are dropped for completion, start, pause and idle, but not
            // for PREPARED or ERROR.
            a_2.d(this.videoView).removeCallbacksAndMessages(null);
            // Completion sends both position and duration; pause, below, sends only position.
            a_2.b(this.videoView).a(new c(this.position, this.duration));
        } else if (this.state == d.STARTED) {
            a_2.b(this.videoView).a(a_2.q());
            a_2.d(this.videoView).removeCallbacksAndMessages(null);
            a_2.e(this.videoView);
        } else if (this.state == d.PAUSED) {
            a_2.b(this.videoView).a(new i(this.position));
            a_2.d(this.videoView).removeCallbacksAndMessages(null);
        } else if (this.state == d.IDLE) {
            a_2.b(this.videoView).a(a_2.r());
            a_2.d(this.videoView).removeCallbacksAndMessages(null);
        }
    }
}
