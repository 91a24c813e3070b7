// Compile-only stand-in for ExoPlayer's AdaptiveMediaSourceEventListener (the media pieces in unnamed reference it).
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;

public interface AdaptiveMediaSourceEventListener {
  void onLoadStarted(DataSpec dataSpec, int dataType, int trackType, Format trackFormat,
      int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs,
      long mediaEndTimeMs, long elapsedRealtimeMs);

  final class EventDispatcher {
    public static AdaptiveMediaSourceEventListener a(EventDispatcher d) { return null; }

    public static long a(EventDispatcher d, long mediaTimeUs) { return 0; }
  }
}
