// Compile-only stand-in for ExoPlayer's Util (the media pieces in unnamed reference it).
package com.google.android.exoplayer2.util;

public final class Util {
  public static int getIntegerCodeForString(String s) { return 0; }
}
