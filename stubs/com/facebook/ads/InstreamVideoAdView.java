// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class InstreamVideoAdView extends RelativeLayout implements Ad {
    public InstreamVideoAdView(Context context) { super(context); }

    public static InstreamVideoAdListener a(InstreamVideoAdView v) { return null; }
    public static void a(InstreamVideoAdView v, View view) {}
    public static void a(InstreamVideoAdView v, com.facebook.ads.internal.view.c.c overlay) {}
    public static void a(InstreamVideoAdView v, boolean loaded) {}
    public static com.facebook.ads.internal.b.c b(InstreamVideoAdView v) { return null; }
    public static View c(InstreamVideoAdView v) { return null; }
    public static Context d(InstreamVideoAdView v) { return null; }
    public static String e(InstreamVideoAdView v) { return null; }
    public static com.facebook.ads.internal.view.c.c f(InstreamVideoAdView v) { return null; }
}
