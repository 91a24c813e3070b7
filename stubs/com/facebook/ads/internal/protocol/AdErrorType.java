// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.protocol;

public enum AdErrorType { INTERNAL_ERROR, CACHE_FAILURE_ERROR }
