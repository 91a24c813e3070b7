/*
 * Click listener that calls f() on the owner's b() object only when four checks on the owner all
 * pass. The && chain stops at the first check that fails, so m and b are null-checked before they
 * are used.
 */
package unnamed;

import android.view.View;

public class SkipClickListener implements View.OnClickListener {

    public final com.facebook.ads.internal.view.s owner;

    public SkipClickListener(com.facebook.ads.internal.view.s owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (com.facebook.ads.internal.view.s.m(this.owner) != null && com.facebook.ads.internal.view.s.m(this.owner).a() && com.facebook.ads.internal.view.s.m(this.owner).getSkipSeconds() != 0 && com.facebook.ads.internal.view.s.b(this.owner) != null) {
            com.facebook.ads.internal.view.s.b(this.owner).f();
        }
    }
}
