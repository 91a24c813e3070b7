/*
 * Defers one event: when run, it builds a q from the two stored integers, in order, and passes it
 * to a(...) on the object returned by a_2.b(owner).
 */
package unnamed;

public class DispatchEventRunnable implements Runnable {

    public final com.facebook.ads.internal.view.i.a_2 owner;
    public final int first;
    public final int second;

    public DispatchEventRunnable(com.facebook.ads.internal.view.i.a_2 owner, int first, int second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        com.facebook.ads.internal.view.i.a_2.b(owner).a(new com.facebook.ads.internal.view.i.b.q(first, second));
    }
}
