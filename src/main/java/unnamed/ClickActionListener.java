/*
 * On any click, calls a() on what a_2.a returns for the owner, and skips the call when that is
 * null.
 */
package unnamed;

import android.view.View;

import com.facebook.ads.internal.view.b.a_2;

public class ClickActionListener implements View.OnClickListener {
   public final a_2 listener;

    public ClickActionListener(a_2 owner) {
        this.listener= owner;
    }

    @Override
    public void onClick(View view) {
        if (a_2.a(listener)!= null) {
            a_2.a(listener).a();
        }
    }
}
