// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view;

import android.os.Handler;

public class s {
    public static void a(s x, String error) {}
    public static com.facebook.ads.internal.view.i.a_2 b(s x) { return null; }
    public static Handler h(s x) { return null; }
    public static com.facebook.ads.internal.adapters.h.Config m(s x) { return null; }
}
