package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class OpusReader extends AudioStreamReader {
  public static final int opusCodecTag = Util.getIntegerCodeForString("Opus");

  public static final byte[] opusHeader = {79, 112, 117, 115, 72, 101, 97, 100};

  public boolean headersParsed;

  /**
   * Consumes 8 bytes when enough remain and does not rewind. With fewer bytes it returns false
   * without reading.
   */
  public static boolean hasOpusHeader(ParsableByteArray list) {
    int i = list.bytesLeft();
    byte[] bArr = opusHeader;
    if (i < bArr.length) {
      return false;
    }
    byte[] bArr2 = new byte[bArr.length];
    list.readBytes(bArr2, 0, bArr2.length);
    return Arrays.equals(bArr2, opusHeader);
  }

  @Override
  public void reset(boolean z) {
    super.reset(z);
    if (z) {
      this.headersParsed = false;
    }
  }

  @Override
  public long getPacketGranules(ParsableByteArray list) {
    return timeToGranule(getPacketDurationUs(list.data));
  }

  @Override
  public boolean readHeaders(ParsableByteArray list, long j, AudioStreamReader.HeaderData outputReader) throws IOException, InterruptedException {
    if (!this.headersParsed) {
      // Needs at least 12 bytes. Byte 9 is the channel count; bytes 10–11 form a little-endian
      // value, e.g. 0x38,0x01 gives 312.
      byte[] copyOf = Arrays.copyOf(list.data, list.limit());
      int i = copyOf[9] & 255;
      int i2 = ((copyOf[11] & 255) << 8) | (copyOf[10] & 255);
      List arrayList = new ArrayList(3);
      arrayList.add(copyOf);
      appendNanos(arrayList, i2);
      // 3840 gives 1e9*3840/48000 = 80,000,000 ns.
      appendNanos(arrayList, 3840);
      outputReader.format = Format.createAudioSampleFormat((String) null, "audio/opus", (String) null, -1, -1, i, 48000, arrayList, null, 0, (String) null);
      this.headersParsed = true;
      return true;
    }
    // For later packets, the first 4 bytes are compared with the tag and the position is reset to
    // 0.
    boolean z = list.readInt() == opusCodecTag;
    list.setPosition(0);
    return z;
  }

  public final void appendNanos(List<byte[]> array, int numSamples) {
    long nanos = (1000000000L * ((long) numSamples)) / 48000;
    // The byte order follows the platform.
    array.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(nanos).array());
  }

  public final long getPacketDurationUs(byte[] bArr) {
    int i = bArr[0] & 255;
    int i3 = 2;
    // Frame count comes from the low two bits: 0 gives 1 frame, 1 or 2 give 2, and 3 takes the
    // second byte's low six bits.
    int i4 = i & 3;
    if (i4 == 0) {
      i3 = 1;
    } else if (i4 != 1 && i4 != 2) {
      i3 = bArr[1] & 63;
    }
    int i5 = i >> 3;
    int i6 = i5 & 3;
    // Example: first byte 0xFC gives 1 frame; the top five bits are 31, so 2500<<3 = 20000 µs.
    return (long) (i3 * (i5 >= 16 ? 2500 << i6 : i5 >= 12 ? 10000 << (i6 & 1) : i6 == 3 ? 60000 : 10000 << i6));
  }
}
