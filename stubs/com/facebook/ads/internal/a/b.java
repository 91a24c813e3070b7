// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.a;

import android.content.Context;

public abstract class b {
    public com.facebook.ads.internal.s.c b;
    public String c_3;

    public b(Context context, com.facebook.ads.internal.s.c logger, String placementId) {}

    public abstract void a();
}
