/*
 * Receives the interstitial ad callbacks for the main page (display, dismissal, error, load, click
 * and impression) and does nothing in any of them. Attaching it therefore has no effect on the
 * page.
 */
package unnamed;

import com.ixvevia.locate.ui.MainPage;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Listener for interstitial ad events
 */
public class MainPageAdListener implements InterstitialAdListener {

    public final MainPage page;

    public MainPageAdListener(MainPage page) {
        this.page = page;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
