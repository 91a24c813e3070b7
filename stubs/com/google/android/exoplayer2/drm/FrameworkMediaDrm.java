// Compile-only stand-in for ExoPlayer's FrameworkMediaDrm (the media pieces in unnamed reference it).
package com.google.android.exoplayer2.drm;

public final class FrameworkMediaDrm {}
