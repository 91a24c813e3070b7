/*
 * When run, reports the decoder counters to onVideoDisabled of the listener that EventDispatcher.a
 * returns for the stored dispatcher.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public class VideoDisabledNotifier implements Runnable{

    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public VideoDisabledNotifier(VideoRendererEventListener.EventDispatcher dispatcher,
                                 DecoderCounters decoderCounters) {
        this.dispatcher = dispatcher;
        this.counters = decoderCounters;
    }

    @Override
    public void run() {
        // Brings the counter values up to date for the running thread before the listener reads
        // them.
        this.counters.ensureUpdated();
        VideoRendererEventListener.EventDispatcher.a(this.dispatcher).onVideoDisabled(this.counters);
    }
}
