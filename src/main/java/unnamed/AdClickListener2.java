/*
 * Forwards a click on whatever view it is attached to by calling performClick on the object that
 * d.a returns for the held adView.
 */
package unnamed;

import android.view.View;

public class AdClickListener2 implements View.OnClickListener {
    public final com.facebook.ads.internal.view.e.a.d adView;

    public AdClickListener2(com.facebook.ads.internal.view.e.a.d adView) {
        this.adView = adView;
    }

    @Override
    public void onClick(View view) {
        com.facebook.ads.internal.view.e.a.d.a(this.adView).performClick();
    }
}
