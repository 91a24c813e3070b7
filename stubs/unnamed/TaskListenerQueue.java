// Stand-in for Firebase Storage's internal listener queue (compile-only: unnamed.StorageTaskBinder implements StorageListenerBinder).
package unnamed;

public class TaskListenerQueue {
    public interface StorageListenerBinder {
        void attachListeners(Object listener, Object errorListener);
    }
}
