// Compile-only stand-in for a class of the ad tracking SDK (referenced by its pieces).
package com.evtelin.sdk.library.core.processor;

public class ViewWalkerFactory {
    public ViewWalker getWalker() { return null; }
}
