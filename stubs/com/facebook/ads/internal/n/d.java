// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.n;

import android.content.Context;

public class d {
    public d(Context context, boolean flag) {}

    public String a() { return null; }
}
