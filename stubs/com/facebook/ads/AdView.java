// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    public AdView(Context context) { super(context); }

    public static AdListener a(AdView v) { return null; }
    public static void a(AdView v, View view) {}
    public static void a(AdView v, com.facebook.ads.internal.view.c.c overlay) {}
    public static com.facebook.ads.internal.b.c b(AdView v) { return null; }
    public static View c(AdView v) { return null; }
    public static Context d(AdView v) { return null; }
    public static String e(AdView v) { return null; }
    public static com.facebook.ads.internal.view.c.c f(AdView v) { return null; }
}
