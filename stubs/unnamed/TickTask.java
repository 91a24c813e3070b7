// Compile-only stand-in for a task of the ad tracking SDK (referenced by its pieces).
package unnamed;

public class TickTask implements Runnable {
    @Override
    public void run() {}
}
