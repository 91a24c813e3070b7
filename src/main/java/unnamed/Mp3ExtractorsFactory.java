/*
 * Each createExtractors call returns a new one-element array holding a new Mp3Extractor, so no
 * extractor instance is shared between calls.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;

/**
 * Factory for {@link Mp3Extractor} instances.
 */
public final class Mp3ExtractorsFactory implements ExtractorsFactory {

  @Override
  public Extractor[] createExtractors() {
    return new Extractor[] {new Mp3Extractor()};
  }

}
