/*
 * Subscribes to events of the single type returned by a(), and on each one calls f() on the
 * controller it was built with.
 */
package unnamed;

import com.facebook.ads.internal.view.i.b_2;

/**
 * Event subscriber that forwards the event to the video controller
 */
public class VideoCompletedHandler extends com.facebook.ads.internal.o.f<com.facebook.ads.internal.view.i.b.s> {

    public final b_2 controller;

    public VideoCompletedHandler(b_2 controller) {
        this.controller = controller;
    }

    @Override
    public Class<com.facebook.ads.internal.view.i.b.s> a() {
        return com.facebook.ads.internal.view.i.b.s.class;
    }

    @Override
    public void a(com.facebook.ads.internal.view.i.b.s event) {
        controller.f();
    }
}
