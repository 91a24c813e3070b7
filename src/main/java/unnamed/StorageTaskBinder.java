/*
 * Binds a success listener and an error listener to one StorageTask through the queue's binder
 * interface. create is a factory for the same binder.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageTask;

/**
 * Holder class for binding storage listeners to a StorageTask.
 */
public final class StorageTaskBinder implements TaskListenerQueue.StorageListenerBinder {

    public final StorageTask task;

    public StorageTaskBinder(StorageTask task) {
        this.task = task;
    }

    public static TaskListenerQueue.StorageListenerBinder create(StorageTask task) {
        return new StorageTaskBinder(task);
    }

    @Override
    public void attachListeners(Object listener, Object errorListener) {
        // Both Object arguments are cast, so callers must pass an OnSuccessListener and a
        // StorageTask.ProvideError; otherwise a ClassCastException is thrown.
        StorageTask.a(task, (OnSuccessListener) listener, (StorageTask.ProvideError) errorListener);
    }
}
