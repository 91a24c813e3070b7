// Compile-only stand-in for ExoPlayer's AudioRendererEventListener (the media pieces in unnamed reference it).
package com.google.android.exoplayer2.audio;

public interface AudioRendererEventListener {
  void onAudioSessionId(int audioSessionId);

  final class EventDispatcher {
    public static AudioRendererEventListener a(EventDispatcher d) { return null; }
  }
}
