/*
 * Event handler that turns the playback position into a countdown percentage, stores it in the
 * owner's d() holder, and then asks the owner to redraw.
 */
package unnamed;

public class ProgressUpdateListener extends com.facebook.ads.internal.view.i.b.p {

    public final com.facebook.ads.internal.view.i.c.j progressView;

    public ProgressUpdateListener(com.facebook.ads.internal.view.i.c.j progressView) {
        this.progressView = progressView;
    }

    @Override
    public void a(com.facebook.ads.internal.view.i.b.o event) {
        if (com.facebook.ads.internal.view.i.c.j.b(this.progressView) == null) {
            return;
        }
        // c's value is treated as seconds, which is why it is multiplied by 1000 below.
        int seconds = com.facebook.ads.internal.view.i.c.j.c(this.progressView);
        int duration = com.facebook.ads.internal.view.i.c.j.b(this.progressView).getDuration();
        // Zero or negative seconds set the stored value to 0.
        if (seconds <= 0) {
            com.facebook.ads.internal.view.i.c.j.d(this.progressView).set(0);
        } else {
            // The countdown is capped at the video duration. If min is 0, the handler returns
            // before dividing and skips the redraw. Example: 10 s on a 30000 ms video gives min
            // 10000, and at 2500 ms the value is (10000-2500)*100/10000 = 75.
            int min = Math.min(duration, seconds * 1000);
            if (min == 0) {
                return;
            }
            // Remaining share of the countdown as a percentage.
            com.facebook.ads.internal.view.i.c.j.d(this.progressView).set(((min - com.facebook.ads.internal.view.i.c.j.b(this.progressView).getCurrentPositionInMillis()) * 100) / min);
        }
        this.progressView.postInvalidate();
    }
}
