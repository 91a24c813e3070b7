// Compile-only stand-in for ExoPlayer's DecoderCounters (the media pieces in unnamed reference it).
package com.google.android.exoplayer2.decoder;

public final class DecoderCounters {
  public void ensureUpdated() {}
}
