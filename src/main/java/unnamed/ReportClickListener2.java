/*
 * On click, calls a() on the report listener and then passes REPORT to the handler held in the ad
 * view's b_3 field.
 */
package unnamed;

import android.view.View;

public class ReportClickListener2 implements View.OnClickListener {
    public final com.facebook.ads.internal.view.a.k adView;
    public final com.facebook.ads.internal.view.a.f reportListener;

    public ReportClickListener2(com.facebook.ads.internal.view.a.k adView, com.facebook.ads.internal.view.a.f reportListener) {
        this.adView = adView;
        this.reportListener = reportListener;
    }

    @Override
    public void onClick(View view) {
        this.reportListener.a();
        this.adView.b_3.a(com.facebook.ads.internal.f.b.a_2.REPORT);
    }
}
