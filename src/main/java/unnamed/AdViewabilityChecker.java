/*
 * When run, does nothing if f_2.a(adView).b() returns true. Otherwise it calls a() on that same
 * object, then walks the children of f_2.b(adView) and marks them viewable. It ends with
 * f_2.d(adView).a() unless f_2.c(adView) is true.
 */
package unnamed;

import com.facebook.ads.internal.view.f_2;

public class AdViewabilityChecker extends com.facebook.ads.internal.x.a_2.a_3 {
    public final f_2 adView;

    public AdViewabilityChecker(f_2 adView) {
        super();
        this.adView = adView;
    }

    @Override
    public void a() {
        if (!f_2.a(this.adView).b()) {
            f_2.a(this.adView).a();
            // Only children that are g.b instances are touched. Each one is passed its own child
            // index i through a(i) before setViewability(true) is called.
            for (int i = 0; i < f_2.b(this.adView).getChildCount(); i++) {
                if (f_2.b(this.adView).getChildAt(i) instanceof com.facebook.ads.internal.view.g.b) {
                    com.facebook.ads.internal.view.g.b childView = (com.facebook.ads.internal.view.g.b) f_2.b(this.adView).getChildAt(i);
                    childView.a(i);
                    childView.setViewability(true);
                }
            }
            if (!f_2.c(this.adView)) {
                f_2.d(this.adView).a();
            }
        }
    }
}
