// Compile-only stand-in for ExoPlayer's ExtractorInput (the media pieces in unnamed reference it).
package com.google.android.exoplayer2.extractor;

import java.io.IOException;

public interface ExtractorInput {
  void readFully(byte[] target, int offset, int length) throws IOException, InterruptedException;
}
