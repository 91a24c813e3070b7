// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.i.d;

import android.widget.MediaController;

public class b {
    public static boolean b(b x) { return false; }
    public static MediaController c(b x) { return null; }
}
