// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.adapters;

import android.net.Uri;
import android.widget.VideoView;

public class f {
    public VideoView b;

    public static Uri b(f x) { return null; }
}
