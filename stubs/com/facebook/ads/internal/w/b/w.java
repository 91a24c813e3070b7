// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.w.b;

import android.view.MotionEvent;
import android.view.View;
import java.util.Map;

public class w {
    public void a(MotionEvent event, View source, View target) {}
    public Map<String, String> e() { return null; }
}
