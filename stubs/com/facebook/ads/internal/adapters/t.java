// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.adapters;

import com.facebook.ads.AdError;

public interface t {
    void a();
    void a(s ad);
    void a(s ad, AdError error);
    void b();
    void b(s ad);
    void c(s ad);
    void d(s ad);
    void e(s ad);
    void f(s ad);
}
