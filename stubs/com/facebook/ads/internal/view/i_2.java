// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view;

import android.content.Context;
import android.widget.LinearLayout;

public class i_2 extends LinearLayout {
    public static int a;

    public enum a_2 { CROSS, DOWN_ARROW }

    public interface Listener {
    }

    public interface Callback {
        void a();
    }

    public i_2(Context context, com.facebook.ads.internal.s.c logger, a_2 style) { super(context); }

    public void setCloseButtonStyle(a_2 style) {}
    public void setToolbarListener(Listener listener) {}
    public void a(com.facebook.ads.internal.adapters.b.m data, String placementId, int color) {}
    public void a(com.facebook.ads.internal.adapters.b.h response, boolean flag) {}
    public void b(boolean flag) {}

    public static boolean f(i_2 x) { return false; }
    public static Callback g(i_2 x) { return null; }
}
