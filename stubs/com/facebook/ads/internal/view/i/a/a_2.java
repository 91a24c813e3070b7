// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.i.a;

public enum a_2 { USER_STARTED }
