// Compile-only stand-in for a class of the ad tracking SDK (referenced by its pieces).
package com.evtelin.sdk.library.core.utils;

public class TimeUtils {
    public static double now() { return 0; }
}
