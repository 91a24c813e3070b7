/*
 * Reads Opus audio for the base stream reader. The first header call builds the audio format from
 * the header packet. Later calls only report whether a packet starts with the Opus tag, and rewind
 * the packet afterward. Packet durations come from each packet's first byte.
 */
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

  public static boolean hasOpusHeader(ParsableByteArray packet) {
    if (packet.bytesLeft() < opusHeader.length) {
      return false;
    }
    byte[] header = new byte[opusHeader.length];
    packet.readBytes(header, 0, header.length);
    return Arrays.equals(header, opusHeader);
  }

  @Override
  public void reset(boolean headerData) {
    super.reset(headerData);
    // A reset that keeps header data also keeps the parsed flag.
    if (headerData) {
      this.headersParsed = false;
    }
  }

  @Override
  public long getPacketGranules(ParsableByteArray packet) {
    return timeToGranule(getPacketDurationUs(packet.data));
  }

  @Override
  public boolean readHeaders(ParsableByteArray packet, long position, AudioStreamReader.HeaderData setupData) throws IOException, InterruptedException {
    if (!this.headersParsed) {
      byte[] metadata = Arrays.copyOf(packet.data, packet.limit());
      int channelCount = metadata[9] & 255;
      // Pre-skip is little-endian in bytes 10 and 11: 0x38, 0x01 gives 312.
      int preSkip = ((metadata[11] & 255) << 8) | (metadata[10] & 255);
      List initializationData = new ArrayList(3);
      initializationData.add(metadata);
      appendNanos(initializationData, preSkip);
      // 3840 samples at 48 kHz become 80,000,000 ns, stored in native byte order.
      appendNanos(initializationData, 3840);
      setupData.format = Format.createAudioSampleFormat(null, "audio/opus", null, -1, -1, channelCount, 48000, initializationData, null, 0, null);
      this.headersParsed = true;
      return true;
    }
    boolean headerPacket = packet.readInt() == opusCodecTag;
    packet.setPosition(0);
    return headerPacket;
  }

  public final void appendNanos(List<byte[]> array, int numSamples) {
    long nanos = (1000000000L * numSamples) / 48000;
    array.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(nanos).array());
  }

  public final long getPacketDurationUs(byte[] packet) {
    int toc = packet[0] & 255;
    int frames = 2;
    // Code 0 means one frame, 1 or 2 mean two, and 3 reads the count from the low six bits of the
    // next byte.
    int frameCountCode = toc & 3;
    if (frameCountCode == 0) {
      frames = 1;
    } else if (frameCountCode != 1 && frameCountCode != 2) {
      frames = packet[1] & 63;
    }
    int config = toc >> 3;
    int durationShift = config & 3;
    // Frame size comes from the top five bits: 16 and up gives 2500 us shifted, 12 to 15 gives
    // 10000 or 20000, and lower gives 10000 shifted, or 60000. For toc 0x78, config is 15, giving
    // one frame of 20000 us.
    return (long) (frames * (config >= 16 ? 2500 << durationShift : config >= 12 ? 10000 << (durationShift & 1) : durationShift == 3 ? 60000 : 10000 << durationShift));
  }
}
