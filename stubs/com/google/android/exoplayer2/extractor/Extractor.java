// Compile-only stand-in for ExoPlayer's Extractor (the media pieces in unnamed reference it).
package com.google.android.exoplayer2.extractor;

public interface Extractor {}
