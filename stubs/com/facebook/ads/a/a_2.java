// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.a;

import android.view.View;
import com.facebook.ads.AdError;
import com.facebook.ads.internal.adapters.n;

public interface a_2 {
    void a(n adapter);
    void a(n adapter, View view);
    void a(n adapter, AdError error);
    void b(n adapter);
    void c(n adapter);
    void d(n adapter);
}
