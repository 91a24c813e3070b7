// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.i.c;

import android.content.Context;
import android.view.View;

public class f extends View {
    public f(Context context) { super(context); }

    public void a() {}

    public static com.facebook.ads.internal.view.i.a_2 a(f x) { return null; }
    public static boolean b(f x) { return false; }
}
