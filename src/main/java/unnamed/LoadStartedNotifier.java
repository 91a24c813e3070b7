/*
 * Holds every argument of a load-started event in final fields so that run() can deliver them
 * later. run() passes them to onLoadStarted on the listener that EventDispatcher.a(dispatcher)
 * returns.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener.EventDispatcher;
import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * Notifies listeners of the start of a load operation.
 */
public class LoadStartedNotifier implements Runnable {
  /**
   * The fields are final, so the values are fixed when the object is built, however late run()
   * executes.
   */
  public final EventDispatcher dispatcher;
  public final DataSpec dataSpec;
  public final int dataType;
  public final int trackType;
  public final Format trackFormat;
  public final int trackSelectionReason;
  public final Object trackSelectionData;
  public final long mediaStartTimeMs;
  public final long mediaEndTimeMs;
  public final long elapsedRealtimeMs;

  public LoadStartedNotifier(EventDispatcher dispatcher,
                             DataSpec dataSpec, int dataType, int trackType, Format trackFormat,
                             int trackSelectionReason, Object trackSelectionData,
                             long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs) {
    this.dispatcher = dispatcher;
    this.dataSpec = dataSpec;
    this.dataType = dataType;
    this.trackType = trackType;
    this.trackFormat = trackFormat;
    this.trackSelectionReason = trackSelectionReason;
    this.trackSelectionData = trackSelectionData;
    this.mediaStartTimeMs = mediaStartTimeMs;
    this.mediaEndTimeMs = mediaEndTimeMs;
    this.elapsedRealtimeMs = elapsedRealtimeMs;
  }

  @Override
  public void run() {
      // Both media times are passed through EventDispatcher.a(dispatcher, time) before delivery,
      // while elapsedRealtimeMs reaches the listener unchanged.
      EventDispatcher.a(dispatcher).onLoadStarted(dataSpec, dataType, trackType, trackFormat,
              trackSelectionReason, trackSelectionData, EventDispatcher.a(dispatcher, mediaStartTimeMs),
              EventDispatcher.a(dispatcher, mediaEndTimeMs), elapsedRealtimeMs);
  }
}
