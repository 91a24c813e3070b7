/*
 * When callback a receives true, calls a() on what l.b returns for the held viewHolder; false does
 * nothing.
 */
package unnamed;

public class ViewStateListener implements com.facebook.ads.internal.view.c.e {
    public final com.facebook.ads.internal.view.l viewHolder;

    public ViewStateListener(com.facebook.ads.internal.view.l viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void a(boolean value) {
        if (value) {
            com.facebook.ads.internal.view.l.b(this.viewHolder).a();
        }
    }
}
