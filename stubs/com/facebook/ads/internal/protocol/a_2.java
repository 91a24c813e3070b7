// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.protocol;

public class a_2 {
    public a_2(AdErrorType type, String message) {}

    public static a_2 a(AdErrorType type, String message) { return null; }
}
