/*
 * Runnable that defers a call to StorageTask.a with the captured task; forTask is a static factory
 * that builds the same wrapper.
 */
package unnamed;

import com.google.firebase.storage.StorageTask;

public final class StorageTaskRunnable implements Runnable {
    public final StorageTask task;

    public StorageTaskRunnable(StorageTask task) {
        this.task = task;
    }

    public static Runnable forTask(StorageTask task) {
        return new StorageTaskRunnable(task);
    }

    @Override
    public void run() {
        StorageTask.a(task);
    }
}
