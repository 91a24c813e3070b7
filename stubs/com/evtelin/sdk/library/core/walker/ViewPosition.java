// Compile-only stand-in for a class of the ad tracking SDK (referenced by its pieces).
package com.evtelin.sdk.library.core.walker;

public enum ViewPosition { PARENT_VIEW, UNDERLYING_VIEW }
