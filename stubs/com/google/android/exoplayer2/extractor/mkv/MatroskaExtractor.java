// Compile-only stand-in for ExoPlayer's MatroskaExtractor (the media pieces in unnamed reference it).
package com.google.android.exoplayer2.extractor.mkv;

import com.google.android.exoplayer2.extractor.Extractor;

public final class MatroskaExtractor implements Extractor {}
