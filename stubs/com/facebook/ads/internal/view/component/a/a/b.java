// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.component.a.a;

import android.content.Context;
import android.view.View;

public class b extends View {
    public b(Context context) { super(context); }

    public static com.facebook.ads.internal.view.component.a.e a(b x) { return null; }
}
