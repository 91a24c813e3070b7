/*
 * On click, calls a() on what i_2.g returns for the owner, but only when that is non-null and
 * i_2.f returns true.
 */
package unnamed;

import android.view.View;

import com.facebook.ads.internal.view.i_2;

public class ConditionalClickListener implements View.OnClickListener {
    public final i_2 owner;

    public ConditionalClickListener(i_2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (i_2.g(owner)!= null && i_2.f(owner)) {
            i_2.g(owner).a();
        }
    }
}
