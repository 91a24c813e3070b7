// Compile-only stand-in for ExoPlayer's ParsableByteArray (the media pieces in unnamed reference it).
package com.google.android.exoplayer2.util;

public final class ParsableByteArray {
  public byte[] data;

  public ParsableByteArray(int limit) {}

  public int limit() { return 0; }

  public int bytesLeft() { return 0; }

  public void setPosition(int position) {}

  public void readBytes(byte[] buffer, int offset, int length) {}

  public int readInt() { return 0; }
}
