// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.adapters.c;

import com.facebook.ads.AdError;

public class a_2 {
    public interface b {
        void a();
        void a(AdError error);
    }
}
