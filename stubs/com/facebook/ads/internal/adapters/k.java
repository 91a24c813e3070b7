// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.adapters;

import java.util.concurrent.atomic.AtomicBoolean;

public class k extends s {
    public static void a(com.facebook.ads.internal.adapters.b.q entry, boolean flag) {}

    public abstract static class b {
        public com.facebook.ads.internal.h.b c;
        public AtomicBoolean d;

        public b(k target, t listener, com.facebook.ads.internal.h.b helper, AtomicBoolean flag, boolean enabled, Object unused) {}

        public abstract void a(boolean transform, k adapter, t listener);
    }
}
