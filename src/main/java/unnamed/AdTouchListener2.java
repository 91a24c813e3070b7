/*
 * Touch listener that reacts only when a finger lifts. On that event it calls a() on whatever the
 * owner's static accessor d returns, as long as that value is not null.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class AdTouchListener2 implements View.OnTouchListener {

    public final com.facebook.ads.internal.t.c owner;

    public AdTouchListener2(com.facebook.ads.internal.t.c owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The callback fires once per tap. Returning true consumes every touch event.
        if (com.facebook.ads.internal.t.c.d(this.owner) != null && event.getAction() == MotionEvent.ACTION_UP) {
            com.facebook.ads.internal.t.c.d(this.owner).a();
        }
        return true;
    }
}
