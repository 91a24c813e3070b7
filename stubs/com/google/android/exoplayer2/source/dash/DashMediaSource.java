// Compile-only stand-in for ExoPlayer's DashMediaSource (the media pieces in unnamed reference it).
package com.google.android.exoplayer2.source.dash;

public final class DashMediaSource {
  public static void a(DashMediaSource source) {}
}
