// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.i.d;

public enum d { IDLE, PREPARED, STARTED, PAUSED, BUFFERING, PLAYBACK_COMPLETED, ERROR }
