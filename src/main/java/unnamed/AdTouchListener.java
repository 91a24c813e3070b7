/*
 * Handles touches for an adapter of type h and acts only when the finger lifts, depending on what
 * h.a returns; in most cases it ends by calling finish on h.b(adapter).
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.ads.internal.adapters.h;

public class AdTouchListener implements View.OnTouchListener {
    public final h adapter;

    public AdTouchListener(h adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Acts only on ACTION_UP; every other action is consumed without effect.
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        if (h.a(this.adapter) != null) {
            // When h.a(adapter).a() returns false, the lift is consumed and finish is never
            // reached.
            if (!h.a(this.adapter).a()) {
                return true;
            }
            // f runs only when skip seconds are nonzero and b is set; g runs whenever b is set.
            if (!(h.a(this.adapter).getSkipSeconds() == 0 || this.adapter.b == null)) {
                this.adapter.b.f();
            }
            if (this.adapter.b != null) {
                this.adapter.b.g();
            }
        }
        h.b(this.adapter).finish();
        return true;
    }
}
