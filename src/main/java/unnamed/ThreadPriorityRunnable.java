/*
 * Sets the calling thread's priority to the stored value, then runs the wrapped task on that
 * thread; the priority is not restored afterward.
 */
package unnamed;

public final class ThreadPriorityRunnable implements Runnable {
    public final Runnable task;
    public final int priority;

    public ThreadPriorityRunnable(Runnable task, int priority) {
        this.task = task;
        this.priority = priority;
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(this.priority);
        this.task.run();
    }
}
