// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.widget.RelativeLayout;

public class g extends RelativeLayout {
    public g(Context context) { super(context); }
}
