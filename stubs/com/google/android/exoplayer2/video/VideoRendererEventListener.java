// Compile-only stand-in for ExoPlayer's VideoRendererEventListener (the media pieces in unnamed reference it).
package com.google.android.exoplayer2.video;

import com.google.android.exoplayer2.decoder.DecoderCounters;

public interface VideoRendererEventListener {
  void onDroppedFrames(int count, long elapsedMs);

  void onVideoDisabled(DecoderCounters counters);

  final class EventDispatcher {
    public static VideoRendererEventListener a(EventDispatcher d) { return null; }
  }
}
