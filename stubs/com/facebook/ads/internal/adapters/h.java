// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.adapters;

import android.app.Activity;

public class h {
    public interface Config {
        boolean a();
        int getSkipSeconds();
    }

    public interface Listener {
        void f();
        void g();
    }

    public Listener b;

    public static Config a(h x) { return null; }
    public static Activity b(h x) { return null; }
}
