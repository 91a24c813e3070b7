// Compile-only stand-in for ExoPlayer's ExoMediaDrm (the media pieces in unnamed reference it).
package com.google.android.exoplayer2.drm;

public interface ExoMediaDrm {
  interface KeyRequest {
    byte[] getData();

    String getDefaultUrl();
  }
}
