// Compile-only stand-in for a class of the ad tracking SDK (referenced by its pieces).
package com.evtelin.sdk.library.core.internal;

import android.webkit.WebView;

public class JsBridge {
    public static JsBridge getInstance() { return null; }

    public void setTrackingId(WebView webView, String trackingId) {}
    public void injectScriptUrl(WebView webView, String url) {}
}
