// Compile-only stand-in for ExoPlayer's DrmInitData (the media pieces in unnamed reference it).
package com.google.android.exoplayer2.drm;

import android.os.Parcel;

public final class DrmInitData {
  public DrmInitData(Parcel in) {}
}
