// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.t;

public enum k { HEIGHT_50, HEIGHT_100, HEIGHT_120, HEIGHT_300, HEIGHT_400 }
