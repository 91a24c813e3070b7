/*
 * Builds a fullscreen ad screen in which a swipe-up ad view is stacked over a vertical column
 * holding an overlay strip and a web view with a thin progress bar. The swipe view stays visible
 * until showAd hides it and loads the listener's URL into the web view; from then on d() reports
 * true and c() can step back through the web view's history. Touches reach a(MotionEvent) through
 * onTouchEvent and are routed to the close button, the call-to-action button, or a logged touch
 * event. parentRef is set when the view is attached under the expected container type, and c()
 * reads it when ctaType is 1.
 */
package unnamed;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.facebook.ads.internal.view.i_2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Fullscreen ad layout: a toolbar overlay and a web view with a progress bar,
 * with a swipe-up ad view laid over them.
 */
public class FullscreenAdView extends com.facebook.ads.internal.view.component.a.l {

    /**
     * Height in pixels of the progress strip: four times the scale value held in x.b, truncated to
     * an int.
     */
    public static final int margin;

    static {
        margin = (int) (com.facebook.ads.internal.w.b.x.b * 4);
    }

    public final com.facebook.ads.internal.view.b.f webView;
    public final SwipeUpAdView swipeView;
    @Nullable
    public final com.facebook.ads.internal.view.component.a.m ctaButton;
    public final FrameLayout overlay;

    public final com.facebook.ads.internal.s.c eventLogger;
    public final com.facebook.ads.internal.view.i.c.f closeButton;
    public final com.facebook.ads.internal.x.a_2 extraParams;
    public final String placementId;
    public final com.facebook.ads.internal.w.b.w touchHandler;
    public final String landingUrl;
    public final int ctaType;
    /**
     * Held weakly so this view does not keep its container alive; it stays null until
     * onAttachedToWindow finds a parent of the container type.
     */
    public WeakReference<com.facebook.ads.internal.view.u> parentRef;
    public boolean active = true;
    /**
     * True only when the current gesture's ACTION_DOWN landed on the call-to-action button; a
     * later ACTION_UP clicks the button only if this is set.
     */
    public boolean touchStarted;

    public FullscreenAdView(
            com.facebook.ads.internal.view.component.a.e nativeComponentsContextualWrapper,
            com.facebook.ads.internal.adapters.b.h fullscreenAdResponse,
            int videoLength,
            int skipCountdown,
            com.facebook.ads.internal.a.i adReportingListener,
            boolean isFullScreen) {
        super(nativeComponentsContextualWrapper.a());

        eventLogger = nativeComponentsContextualWrapper.b();
        closeButton = (com.facebook.ads.internal.view.i.c.f) nativeComponentsContextualWrapper.i();
        extraParams = nativeComponentsContextualWrapper.e();
        placementId = nativeComponentsContextualWrapper.g().c();
        touchHandler = nativeComponentsContextualWrapper.f();
        landingUrl = nativeComponentsContextualWrapper.g().a().d();
        // The same k() value decides where the toolbar goes and the swipe view's top margin below,
        // and it selects the back behaviour in c().
        ctaType = nativeComponentsContextualWrapper.k();


        com.facebook.ads.internal.w.b.x.a((View) this, 0);
        LinearLayout layout = new LinearLayout(nativeComponentsContextualWrapper.a());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layout.setOrientation(LinearLayout.VERTICAL);
        addView(layout, layoutParams);

        i_2 toolbar = new i_2(
                nativeComponentsContextualWrapper.a(), nativeComponentsContextualWrapper.c(),
                i_2.a_2.CROSS);
        toolbar.setCloseButtonStyle(i_2.a_2.DOWN_ARROW);
        toolbar.a(nativeComponentsContextualWrapper.g().a(),
                nativeComponentsContextualWrapper.g().c(), 0);
        toolbar.a(fullscreenAdResponse, true);
        toolbar.b(false);
        toolbar.setToolbarListener(new ToolbarListener(this));


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // prepare the overlay that will display on click
        overlay = new FrameLayout(nativeComponentsContextualWrapper.a());
        layout.addView(overlay, params);
        // ARGB background whose alpha byte 0xE6 is 230 of 255, so the overlay is about 90% opaque.
        com.facebook.ads.internal.w.b.x.a((View) overlay, 0xE623272F);


        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);


        // The toolbar lives in the overlay only for this layout type
        if (nativeComponentsContextualWrapper.k() == 1) {
            overlay.addView(toolbar, lp);
            overlay.setVisibility(View.INVISIBLE);
        }

        FrameLayout layoutDeco = new FrameLayout(nativeComponentsContextualWrapper.a());

        FrameLayout.LayoutParams paramsProgressBar =
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, margin);


        com.facebook.ads.internal.view.b.b progressBar =
                new com.facebook.ads.internal.view.b.b(
                        nativeComponentsContextualWrapper.a(),
                        null,
                        android.R.attr.progressBarStyleHorizontal);
        layoutDeco.addView(progressBar, params);

        LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webView = new com.facebook.ads.internal.view.b.f(
                nativeComponentsContextualWrapper.a(),
                new LoadingProgressListener(this, layoutDeco, progressBar)
        );

        // The progress strip is a child of the web view itself, full width and margin pixels tall.
        webView.addView(layoutDeco, paramsProgressBar);
        layout.addView(webView, webViewParams);


        layoutParams.gravity = Gravity.CENTER;
        swipeView = new SwipeUpAdView(
                nativeComponentsContextualWrapper,
                fullscreenAdResponse,
                videoLength,
                skipCountdown,
                new AdActionListener(this, adReportingListener));
        // May be null; every use below either checks for null or goes through isInsideView, which
        // returns false for a null view.
        ctaButton = swipeView.adLayout.getSwipeUpCtaButton();

        FrameLayout.LayoutParams swipeLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Traced: when k() is 1, the inner value is 0 and 0 != 0 is false, so the top margin is
        // i_2.a. Any other k() gives 1, which makes the test true and the margin 0.
        swipeLayoutParams.setMargins(0,
                ((nativeComponentsContextualWrapper.k() == 1) ? 0 : 1) != 0 ? 0 : i_2.a, 0, 0);
        // Added after the column, so the swipe view draws on top of the overlay and the web view.
        addView(swipeView, swipeLayoutParams);


        // In fullscreen mode, the ad is revealed straight away, hiding the swipe view and loading
        // the landing page.
        if (isFullScreen) {
            showAd(adReportingListener);
        }
    }

    /**
     * These static accessors give collaborators that receive this view (such as ToolbarListener
     * and AdActionListener) access to its state.
     */
    public static WeakReference getParentRef(FullscreenAdView view) {
        return view.parentRef;
    }

    public static void triggerShowAd(FullscreenAdView view, com.facebook.ads.internal.a.i listener) {
        view.showAd(listener);
    }

    /**
     * Returns the value it was given, not the previous one.
     */
    public static boolean setActive(FullscreenAdView view, boolean active) {
        view.active = active;
        return active;
    }

    public static SwipeUpAdView getSwipeView(FullscreenAdView view) {
        return view.swipeView;
    }

    public static com.facebook.ads.internal.x.a_2 getExtraParams(FullscreenAdView view) {
        return view.extraParams;
    }

    public static com.facebook.ads.internal.w.b.w getTouchHandler(FullscreenAdView view) {
        return view.touchHandler;
    }

    public static String getPlacementId(FullscreenAdView view) {
        return view.placementId;
    }

    public static com.facebook.ads.internal.s.c getEventLogger(FullscreenAdView view) {
        return view.eventLogger;
    }

    public static boolean isActive(FullscreenAdView view) {
        return view.active;
    }

    @Override
    public void a() {
        // Only while the swipe view is still showing: clicks the call-to-action button if there is
        // one and logs a click event with the touch data. The overlay is shown and the parent
        // container notified in every case.
        if (swipeView.getVisibility() == VISIBLE) {
            if (ctaButton != null) {
                ctaButton.performClick();
            }
            Map<String, String> data = new HashMap<>();
            // extraParams fills the map first, then "touch" is added from the touch handler's e()
            // data, encoded by k.a.
            extraParams.a(data);
            data.put("touch", com.facebook.ads.internal.w.b.k.a(touchHandler.e()));
            eventLogger.q(placementId, data);
        }

        overlay.setVisibility(View.VISIBLE);
        ((com.facebook.ads.internal.view.u) getParent()).b();
    }

    @Override
    public void a(MotionEvent motionEvent) {
        // Events over the close button skip touchHandler; all others are fed to it, and its e()
        // data goes into the events logged here and in a().
        boolean insideClose = isInsideView(motionEvent, closeButton);

        if (!insideClose) {
            touchHandler.a(motionEvent, this, this);
        }

        // on touchStart allow hit "CTA button"
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // isInsideView also requires the swipe view to be visible, so once showAd hides it,
            // touchStarted stays false and swipes no longer click the button.
            touchStarted = isInsideView(motionEvent, ctaButton);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (insideClose) {
                closeButton.performClick();
            } else {
                // on swipe hit "CTA button"
                if (ctaButton != null && isInsideView(motionEvent, ctaButton) && touchStarted) {
                    ctaButton.performClick();
                } else {
                    Map<String, String> data = new HashMap<>();
                    extraParams.a(data);
                    data.put("touch", com.facebook.ads.internal.w.b.k.a(touchHandler.e()));
                    eventLogger.d(placementId, data);
                }
            }
        }
    }


    public final void showAd(com.facebook.ads.internal.a.i listener) {
        // Acts only while the swipe view is visible, so only the first call does anything. The
        // order is: hand event data to the listener, hide the swipe view, load the listener's c()
        // URL, then call listener.a().
        if (swipeView.getVisibility() == VISIBLE) {
            Map<String, String> data = new HashMap<>();
            extraParams.a(data);
            data.put("touch", com.facebook.ads.internal.w.b.k.a(touchHandler.e()));
            listener.a(data);
            swipeView.setVisibility(INVISIBLE);
            webView.loadUrl(listener.c().toString());
            listener.a();
        }
    }

    public void loadAdFrom(com.facebook.ads.internal.adapters.b.l adResponse) {
        // Rebinds the swipe view to the ad data from a().b() and a().c() with this view's landing
        // URL; both flags are false.
        swipeView.bindAd(adResponse.a().b(), adResponse.a().c(), landingUrl, false, false);
    }

    public final boolean isInsideView(MotionEvent ev, @Nullable View v) {
        if (v == null) {
            return false;
        }
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Compares raw screen coordinates, edges included; a view at x=100 with width 50 accepts
        // rawX from 100 to 150.
        boolean insideX = ev.getRawX() >= location[0] && ev.getRawX() <= location[0] + v.getWidth();
        boolean insideY = ev.getRawY() >= location[1] && ev.getRawY() <= location[1] + v.getHeight();
        // Whatever the view, this returns false once the swipe view is no longer visible.
        boolean isVisible = swipeView.getVisibility() == VISIBLE;
        return insideX && insideY && isVisible;
    }

    @Override
    public void b() {
        // Undoes the overlay reveal made in a().
        overlay.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean c() {
        // Go back in the web view if possible, otherwise let the parent handle it
        if (ctaType == 1 && parentRef.get() != null) {
            // When the parent's own c() returns true, this returns false; otherwise the web view
            // steps back, or the parent's a() runs when there is no history, and the press counts
            // as handled.
            if (parentRef.get().c()) {
                return false;
            }

            if (webView.canGoBack()) {
                webView.goBack();
            } else if (parentRef.get() != null) {
                parentRef.get().a();
            }
            return true;

        } else if (ctaType == 2 && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public boolean d() {
        // Becomes true once showAd has hidden the swipe view.
        return swipeView.getVisibility() != VISIBLE;
    }

    @Override
    public void e() {
        // e(), f() and g() pass pause, resume and destroy straight to the web view.
        webView.onPause();
    }

    @Override
    public void f() {
        webView.onResume();
    }

    @Override
    public void g() {
        webView.destroy();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A parent of any other type leaves parentRef as it was, which is null on first attach.
        if (getParent() instanceof com.facebook.ads.internal.view.u) {
            parentRef = new WeakReference<>((com.facebook.ads.internal.view.u) getParent());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The event is routed through a() first, then the superclass handles it and supplies the
        // return value.
        a(motionEvent);
        return super.onTouchEvent(motionEvent);
    }
}
