// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.a;

import android.content.Context;
import android.net.Uri;
import java.util.Map;

public class c {
    public static boolean a(String authority) { return false; }

    public static b a(Context context, com.facebook.ads.internal.s.c logger, String token, Uri uri, Map<String, String> extra) {
        return null;
    }
}
