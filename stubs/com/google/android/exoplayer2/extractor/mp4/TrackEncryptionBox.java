// Compile-only stand-in for ExoPlayer's TrackEncryptionBox (the media pieces in unnamed reference it).
package com.google.android.exoplayer2.extractor.mp4;

public final class TrackEncryptionBox {}
