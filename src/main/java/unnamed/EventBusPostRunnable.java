/*
 * Runnable that, when run, sends the event returned by a_2.s() to the host view's event bus.
 */
package unnamed;

public class EventBusPostRunnable implements Runnable
{
    public EventBusPostRunnable(com.facebook.ads.internal.view.i.a_2 videoView) {
        host = videoView;
    }
    public final com.facebook.ads.internal.view.i.a_2 host;

    @Override
    public void run()
    {
        host.getEventBus().a(com.facebook.ads.internal.view.i.a_2.s());
    }
}
