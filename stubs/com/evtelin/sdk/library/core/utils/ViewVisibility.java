// Compile-only stand-in for a class of the ad tracking SDK (referenced by its pieces).
package com.evtelin.sdk.library.core.utils;

import android.view.View;

public class ViewVisibility {
    public static boolean isVisible(View view) { return false; }
}
