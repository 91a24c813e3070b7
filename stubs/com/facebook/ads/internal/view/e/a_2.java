// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.e;

import android.content.Context;
import android.view.View;

public class a_2 extends View {
    public a_2(Context context) { super(context); }

    public static String a(a_2 x) { return null; }
    public static com.facebook.ads.internal.view.i.a_2 b(a_2 x) { return null; }
    public static com.facebook.ads.internal.w.b.w c(a_2 x) { return null; }
}
