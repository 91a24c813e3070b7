// Compile-only stand-in for ExoPlayer's Subtitle (the media pieces in unnamed reference it).
package com.google.android.exoplayer2.text;

import java.util.List;

public interface Subtitle {
  int getEventTimeCount();

  int getNextEventTimeIndex(long timeUs);

  List<Cue> getCues(long timeUs);

  long getEventTime(int index);
}
