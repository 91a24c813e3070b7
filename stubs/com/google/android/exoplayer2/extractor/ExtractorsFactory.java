// Compile-only stand-in for ExoPlayer's ExtractorsFactory (the media pieces in unnamed reference it).
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
  Extractor[] createExtractors();
}
