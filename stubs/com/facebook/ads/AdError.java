// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads;

public class AdError {
    public static final AdError CACHE_ERROR = new AdError();

    public static AdError getAdErrorFromWrapper(com.facebook.ads.internal.protocol.a_2 error) { return null; }
}
