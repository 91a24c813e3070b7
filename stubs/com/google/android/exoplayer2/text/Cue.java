// Compile-only stand-in for ExoPlayer's Cue (the media pieces in unnamed reference it).
package com.google.android.exoplayer2.text;

import android.text.Layout;

public class Cue {
  public Cue(CharSequence text, Layout.Alignment textAlignment, float line, int lineType,
      int lineAnchor, float position, int positionAnchor, float size, boolean windowColorSet,
      int windowColor) {}
}
