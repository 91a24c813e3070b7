/*
 * Extractor factory that offers only Matroska parsing, creating a new MatroskaExtractor on each
 * call so that no extractor state is shared between uses.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;

public final class MatroskaExtractorsFactory implements ExtractorsFactory {

  @Override
  public Extractor[] createExtractors() {
    return new Extractor[] {
      new MatroskaExtractor()
    };
  }

}
