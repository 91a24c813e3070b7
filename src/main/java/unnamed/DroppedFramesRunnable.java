/*
 * Carries a dropped-frame count and an elapsed time in milliseconds to the video listener when
 * run. The listener is obtained from the dispatcher through EventDispatcher.a.
 */
package unnamed;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public class DroppedFramesRunnable implements Runnable {
    public final int droppedFrames;
    public final long elapsedMs;
    public final VideoRendererEventListener.EventDispatcher dispatcher;

    public DroppedFramesRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, int count, long elapsed) {
        this.dispatcher = eventDispatcher;
        this.droppedFrames = count;
        this.elapsedMs = elapsed;
    }

    @Override
    public void run() {
        VideoRendererEventListener.EventDispatcher.a(this.dispatcher).onDroppedFrames(this.droppedFrames, this.elapsedMs);
    }
}
