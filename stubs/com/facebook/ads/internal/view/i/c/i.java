// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.i.c;

import android.widget.TextView;
import java.util.concurrent.atomic.AtomicBoolean;

public class i {
    public static AtomicBoolean a(i x) { return null; }
    public static com.facebook.ads.internal.view.i.a_2 b(i x) { return null; }
    public static int c(i x) { return 0; }
    public static com.facebook.ads.internal.view.i.a_2 d(i x) { return null; }
    public static String e(i x) { return null; }
    public static TextView f(i x) { return null; }
    public static String g(i x) { return null; }
}
