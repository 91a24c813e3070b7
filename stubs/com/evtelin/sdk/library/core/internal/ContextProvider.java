// Compile-only stand-in for a class of the ad tracking SDK (referenced by its pieces).
package com.evtelin.sdk.library.core.internal;

import android.content.Context;

public class ContextProvider {
    public static ContextProvider getInstance() { return null; }

    public Context getContext() { return null; }
}
