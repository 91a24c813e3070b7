// Compile-only stand-in for a class of the ad SDK (used only by the ad pieces in unnamed).
package unnamed;

import android.widget.FrameLayout;

public class SwipeUpAdView extends FrameLayout {
    public static class Layout {
        public com.facebook.ads.internal.view.component.a.m getSwipeUpCtaButton() { return null; }
    }

    public Layout adLayout;

    public SwipeUpAdView(com.facebook.ads.internal.view.component.a.e wrapper, com.facebook.ads.internal.adapters.b.h response,
            int videoLength, int skipCountdown, AdActionListener listener) {
        super(wrapper.a());
    }

    public void bindAd(String title, String subtitle, String url, boolean a, boolean b) {}
}
