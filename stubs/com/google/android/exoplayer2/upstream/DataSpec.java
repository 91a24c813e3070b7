// Compile-only stand-in for ExoPlayer's DataSpec (the media pieces in unnamed reference it).
package com.google.android.exoplayer2.upstream;

public final class DataSpec {}
