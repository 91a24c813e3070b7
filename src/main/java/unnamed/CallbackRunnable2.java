/*
 * Runnable that, when run, passes its stored LoadManager to the static LoadManager.execute.
 */
package unnamed;

public class CallbackRunnable2 implements Runnable {

  public final LoadManager target;

  public CallbackRunnable2(LoadManager target) {
    this.target = target;
  }

  @Override
  public void run() {
    LoadManager.execute(this.target);
  }

}
