// Compile-only stand-in for ExoPlayer's Format (the media pieces in unnamed reference it).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.drm.DrmInitData;
import java.util.List;

public final class Format {
  public static Format createAudioSampleFormat(String id, String sampleMimeType, String codecs, int bitrate,
      int maxInputSize, int channelCount, int sampleRate, List<byte[]> initializationData,
      DrmInitData drmInitData, int selectionFlags, String language) {
    return null;
  }
}
