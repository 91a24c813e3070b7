// Compile-only stand-in for ExoPlayer's Mp3Extractor (the media pieces in unnamed reference it).
package com.google.android.exoplayer2.extractor.mp3;

import com.google.android.exoplayer2.extractor.Extractor;

public final class Mp3Extractor implements Extractor {}
