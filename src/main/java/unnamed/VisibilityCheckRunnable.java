/*
 * When run, calls a_3.f on the callback's controller only if a_3.a returns true for that same
 * controller.
 */
package unnamed;

public class VisibilityCheckRunnable implements Runnable {
    public final ControllerCallback viewCallback;

    public VisibilityCheckRunnable(ControllerCallback viewCallback) {
        this.viewCallback = viewCallback;
    }

    @Override
    public void run() {
        if (com.facebook.ads.internal.view.i.c.a_2.a_3.a(this.viewCallback.controller)) {
            com.facebook.ads.internal.view.i.c.a_2.a_3.f(this.viewCallback.controller);
        }
    }
}
