// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.component.a;

import android.content.Context;
import android.view.View;

public class e {
    public interface Actions {
        void a(Integer action);
    }

    public Context a() { return null; }
    public com.facebook.ads.internal.s.c b() { return null; }
    public com.facebook.ads.internal.s.c c() { return null; }
    public Actions d() { return null; }
    public com.facebook.ads.internal.x.a_2 e() { return null; }
    public com.facebook.ads.internal.w.b.w f() { return null; }
    public com.facebook.ads.internal.adapters.b.h g() { return null; }
    public View i() { return null; }
    public int k() { return 0; }
}
