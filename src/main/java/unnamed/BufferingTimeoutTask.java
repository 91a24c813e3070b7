/*
 * When run, does nothing if s.b returns null for the view; otherwise, if that object is still in
 * state BUFFERING at exactly the position captured at construction, clears every callback and
 * message on the object s.h returns and passes "Buffering indefinitely" to s.a.
 */
package unnamed;

import com.facebook.ads.internal.view.i.d.d;
import com.facebook.ads.internal.view.s;

public class BufferingTimeoutTask implements Runnable {
    public final PlayerHolder wrapper;

    /**
     * Position in milliseconds; an equal position at run time means no progress since
     * construction.
     */
    public final int lastCurrentPosition;

    public BufferingTimeoutTask(PlayerHolder playerHolder, int lastCurrentPosition) {
        this.wrapper = playerHolder;
        this.lastCurrentPosition = lastCurrentPosition;
    }

    @Override
    public void run() {
        if (s.b(wrapper.view) == null) {
            return;
        }

        if (s.b(wrapper.view).getState() == d.BUFFERING && s.b(wrapper.view).getCurrentPositionInMillis() == lastCurrentPosition) {
            // We are buffering indefinitely. Abort
           s.h(wrapper.view).removeCallbacksAndMessages(null);
            s.a(wrapper.view, "Buffering indefinitely");
        }
    }
}
