// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.protocol;

import android.content.Context;
import android.view.View;

public class f {
    public static void a(Context context, View view, String placementId) {}
}
