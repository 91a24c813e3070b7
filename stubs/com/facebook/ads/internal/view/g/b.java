// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.g;

import android.content.Context;
import android.view.View;

public class b extends View {
    public b(Context context) { super(context); }

    public void a(int index) {}
    public void setViewability(boolean viewable) {}
}
