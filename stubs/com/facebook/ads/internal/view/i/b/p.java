// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.i.b;

import com.facebook.ads.internal.o.f;

public abstract class p extends f<o> {
    @Override
    public Class<o> a() { return o.class; }
}
