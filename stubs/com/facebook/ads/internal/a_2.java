// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal;

import java.util.List;

public class a_2 {
    public interface a_3 {
        void a(com.facebook.ads.internal.protocol.a_2 error);
        void a(List<com.facebook.ads.internal.adapters.i> ads);
    }
}
