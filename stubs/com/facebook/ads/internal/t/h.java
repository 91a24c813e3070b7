// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.t;

public interface h {
    void a();
    void a(com.facebook.ads.internal.protocol.a_2 error);
    void b();
    void c();
    void d();
}
