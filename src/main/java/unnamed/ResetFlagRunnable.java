/*
 * When run, passes its owner and false to the static a(owner, boolean) of the owner's class.
 */
package unnamed;

public class ResetFlagRunnable implements Runnable {
    public final com.facebook.ads.internal.w.b.t owner;

    public ResetFlagRunnable(com.facebook.ads.internal.w.b.t owner) {

        this.owner = owner;
    }

    @Override
    public void run() {

        com.facebook.ads.internal.w.b.t.a(owner, false);
    }
}
