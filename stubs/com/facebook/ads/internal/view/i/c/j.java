// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.i.c;

import android.content.Context;
import android.view.View;
import java.util.concurrent.atomic.AtomicInteger;

public class j extends View {
    public j(Context context) { super(context); }

    public static com.facebook.ads.internal.view.i.a_2 b(j x) { return null; }
    public static int c(j x) { return 0; }
    public static AtomicInteger d(j x) { return null; }
}
