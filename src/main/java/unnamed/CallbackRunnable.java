/*
 * Wraps a Task2 as a Runnable; running it calls the task's execute method.
 */
package unnamed;

public class CallbackRunnable implements Runnable {
    public final Task2 target;

    public CallbackRunnable(Task2 task){
        this.target = task;
    }

    @Override
    public void run() {
        this.target.execute();
    }
}
