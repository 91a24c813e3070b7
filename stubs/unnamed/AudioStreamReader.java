// Compile-only stand-in for an ExoPlayer class that only its pieces in unnamed use (OpusReader extends it).
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;
import java.io.IOException;

public abstract class AudioStreamReader {
  public static class HeaderData {
    public Format format;
  }

  public void reset(boolean seekMap) {}

  public long timeToGranule(long timeUs) { return 0; }

  public abstract long getPacketGranules(ParsableByteArray packet);

  public abstract boolean readHeaders(ParsableByteArray packet, long position, HeaderData setupData)
      throws IOException, InterruptedException;
}
