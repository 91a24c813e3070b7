// Compile-only stand-in for ExoPlayer's Metadata (the media pieces in unnamed reference it).
package com.google.android.exoplayer2.metadata;

import android.os.Parcel;

public final class Metadata {
  public Metadata(Parcel in) {}
}
