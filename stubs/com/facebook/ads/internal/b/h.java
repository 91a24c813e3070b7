// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.b;

import com.facebook.ads.internal.adapters.s;

public class h {
    public interface Callback {
        void a();
        void a(s ad);
        void a(com.facebook.ads.internal.protocol.a_2 error);
        void b();
        void g();
        void h();
        void i();
        void j();
        void k();
    }

    public Callback c_3;
    public s f;

    public void a(s ad) {}
    public void i() {}
}
