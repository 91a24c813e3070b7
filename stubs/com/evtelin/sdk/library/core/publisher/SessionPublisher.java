// Compile-only stand-in for a class of the ad tracking SDK (referenced by its pieces).
package com.evtelin.sdk.library.core.publisher;

import android.webkit.WebView;

public class SessionPublisher {
    public void start() {}
    public void onStop() {}
    public void setWebView(WebView webView) {}
}
