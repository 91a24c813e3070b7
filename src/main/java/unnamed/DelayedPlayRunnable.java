/*
 * When run, calls a(true) on the view's field b unless the static view.n.k check returns true.
 */
package unnamed;

public class DelayedPlayRunnable implements Runnable {
  public final com.facebook.ads.internal.view.n view;

  public DelayedPlayRunnable(com.facebook.ads.internal.view.n view) {
    this.view = view;
  }

  @Override
  public void run() {
    if (!com.facebook.ads.internal.view.n.k(this.view)) {
      this.view.b.a(true);
    }

  }
}
