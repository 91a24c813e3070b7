// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.h;

import android.content.Context;

public class b {
    public b(Context context) {}

    public void a(String url) {}
    public void a(String url, int width, int height) {}
    public void a(a_2 callback) {}
    public String c(String url) { return null; }
}
