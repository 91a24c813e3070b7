// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.w.e;

import android.content.Context;
import android.net.Uri;

public class g {
    public static void a(g x, Context context, Uri uri, String token) {}
}
