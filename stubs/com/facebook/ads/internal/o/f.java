// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.o;

public abstract class f<T> {
    public abstract Class<T> a();

    public abstract void a(T event);
}
