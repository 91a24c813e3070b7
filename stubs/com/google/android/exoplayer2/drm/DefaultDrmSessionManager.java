// Compile-only stand-in for ExoPlayer's DefaultDrmSessionManager (the media pieces in unnamed reference it).
package com.google.android.exoplayer2.drm;

public final class DefaultDrmSessionManager {
  public interface EventListener {
    void onDrmKeysRestored();
  }

  public static EventListener a(DefaultDrmSessionManager manager) { return null; }
}
