/*
 * Touch handler that shows or hides the controller's popup when the finger lifts, and consumes
 * every touch event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.ads.internal.view.i.d.b;

public class PopupToggleTouchListener implements View.OnTouchListener {
    public final b popupController;

    public PopupToggleTouchListener(b popupController) {
        this.popupController = popupController;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // When b.b reports true, the event is consumed and the popup is left as it is.
        if (b.b(popupController)) {
            return true;
        }
        // Toggles only on ACTION_UP, so one tap flips the state once.
        if (b.c(popupController) != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (b.c(popupController).isShowing()) {
                b.c(popupController).hide();
            } else {
                b.c(popupController).show();
            }
        }
        // Returning true for ACTION_DOWN keeps the view receiving the rest of the gesture, and the
        // ACTION_UP check above depends on that.
        return true;
    }
}
