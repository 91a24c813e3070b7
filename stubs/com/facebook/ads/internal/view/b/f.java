// Compile-only stand-in for a class of the ad SDK (referenced by the ad pieces).
package com.facebook.ads.internal.view.b;

import android.content.Context;
import android.webkit.WebView;

public class f extends WebView {
    public interface Listener {
    }

    public f(Context context, Listener listener) { super(context); }
}
