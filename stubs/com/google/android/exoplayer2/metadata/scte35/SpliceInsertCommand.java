// Compile-only stand-in for ExoPlayer's SpliceInsertCommand (the media pieces in unnamed reference it).
package com.google.android.exoplayer2.metadata.scte35;

import android.os.Parcel;

public final class SpliceInsertCommand {
  public SpliceInsertCommand(Parcel in, Object unused) {}
}
