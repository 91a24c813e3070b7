// Compile-only stand-in for ExoPlayer's Assertions (the media pieces in unnamed reference it).
package com.google.android.exoplayer2.util;

public final class Assertions {
  public static void checkArgument(boolean b) {}

  public static void checkState(boolean b) {}
}
