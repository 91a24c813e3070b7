/*
 * Passes each integer received through a(int) on to holder.a, and drops it while holder.a is null.
 */
package unnamed;

public class AdListenerForwarder implements com.facebook.ads.internal.view.aa {

    public final com.facebook.ads.internal.t.e holder;

    public AdListenerForwarder(com.facebook.ads.internal.t.e holder) {
        this.holder = holder;
    }

    @Override
    public void a(int i) {
        if(holder.a != null) {
            holder.a.a(i);
        }
    }
}
