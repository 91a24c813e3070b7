// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.component.a;

import android.content.Context;
import android.view.View;

public class m extends View {
    public m(Context context) { super(context); }
}
