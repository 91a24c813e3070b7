/*
 * Builds a JavaScript-enabled WebView when the session starts, registers it through setWebView,
 * tags it with the tracking id through JsBridge and injects one script URL for each AdResource. On
 * stop, it posts a task that holds this tracker to run 2000 ms later, then clears the field at
 * once.
 */
package com.evtelin.sdk.library.core.publisher;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evtelin.sdk.library.core.internal.ContextProvider;
import com.evtelin.sdk.library.core.internal.JsBridge;
import com.evtelin.sdk.library.core.model.AdResource;

import java.util.List;

import unnamed.WebViewStopTask;

/**
 * WebViewTracker creates a JavaScript enabled WebView
 * and loads the URLs of the given AdResources into it
 */
public class WebViewTracker extends SessionPublisher {

    public WebView webView;
    public final String trackingId;
    public List<AdResource> resources;

    public WebViewTracker(List<AdResource> resources, String trackingId) {
        this.resources = resources;
        this.trackingId = trackingId;
    }

    public static WebView getWebView(WebViewTracker tracker) {
        return tracker.webView;
    }

    @Override
    public void start() {
        super.start();
        createWebView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Handler() with no argument binds to the calling thread's Looper, so onStop must run on a
        // thread that has one.
        new Handler().postDelayed(new WebViewStopTask(this), 2000);
        webView = null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void createWebView() {
        webView = new WebView(ContextProvider.getInstance().getContext());

        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // The view is registered and tagged with trackingId before the loop, so every script is
        // injected into a view that already carries its id.
        setWebView(webView);
        JsBridge.getInstance().setTrackingId(webView, trackingId);

        // Scripts are injected in list order, and an empty list injects none. Each URL is passed
        // in its full string form.
        for(AdResource resource : resources) {
            final String url = resource.getUrl().toExternalForm();
            JsBridge.getInstance().injectScriptUrl(webView, url);
        }
    }
}
