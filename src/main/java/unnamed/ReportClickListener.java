/*
 * On click, passes the REPORT value of f.b.a_2 to a() on the parent view's b_3 field.
 */
package unnamed;

import android.view.View;

public class ReportClickListener implements View.OnClickListener {
    public final com.facebook.ads.internal.view.a.g parentView;

    public ReportClickListener(com.facebook.ads.internal.view.a.g parentView) {
        this.parentView = parentView;
    }

    @Override
    public void onClick(View view) {
        this.parentView.b_3.a(com.facebook.ads.internal.f.b.a_2.REPORT);
    }
}
