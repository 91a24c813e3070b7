// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.c;

import android.widget.ImageView;

public class d {
    public d(ImageView view) {}

    public void a() {}
    public void a(String url) {}
}
