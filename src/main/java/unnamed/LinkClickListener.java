/*
 * Click listener that opens a URL from the view's context. It prefers the value f.a_2.m gives and
 * falls back to adData.c(). It then passes the parsed Uri and the stored token to w.e.g.a.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.facebook.ads.internal.view.i_2;

public class LinkClickListener implements View.OnClickListener {

    public final com.facebook.ads.internal.adapters.b.m adData;

    public final String adToken;

    public final i_2 adView;

    public LinkClickListener(i_2 adView, com.facebook.ads.internal.adapters.b.m adData, String adToken) {
        this.adView = adView;
        this.adData = adData;
        this.adToken = adToken;
    }

    @Override
    public void onClick(View view) {
        // m is called twice, once to test its value and once to use it. If that value is null or
        // empty, adData.c() is used instead.
        String url = TextUtils.isEmpty(com.facebook.ads.internal.f.a_2.m(this.adView.getContext())) ? this.adData.c() : com.facebook.ads.internal.f.a_2.m(this.adView.getContext());
        // If both sources are empty, the click does nothing. Uri.parse takes any non-empty text
        // without validating it.
        if (!TextUtils.isEmpty(url)) {
            com.facebook.ads.internal.w.e.g.a(new com.facebook.ads.internal.w.e.g(), this.adView.getContext(), Uri.parse(url), this.adToken);
        }
    }
}
