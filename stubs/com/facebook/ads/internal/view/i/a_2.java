// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.i;

import android.os.Handler;

public class a_2 {
    public interface EventBus {
        void a(Object event);
    }

    public EventBus getEventBus() { return null; }
    public com.facebook.ads.internal.view.i.d.d getState() { return null; }
    public int getCurrentPositionInMillis() { return 0; }
    public int getDuration() { return 0; }
    public void setVolume(float volume) {}
    public void a(boolean flag) {}
    public void f() {}

    public static void a(a_2 x, boolean flag) {}
    public static EventBus b(a_2 x) { return null; }
    public static Handler d(a_2 x) { return null; }
    public static void e(a_2 x) {}
    public static Object o() { return null; }
    public static Object p() { return null; }
    public static Object q() { return null; }
    public static Object r() { return null; }
    public static Object s() { return null; }
}
