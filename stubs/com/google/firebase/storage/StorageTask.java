// Stand-in for Firebase Storage's StorageTask: a Task (the real Play services one underneath)
// that also takes progress listeners. Listeners are called on the main looper.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Hands each Task method to the Play services Task of source, which code in this package
 * completes, and gives completion listeners this StorageTask rather than that inner Task. Unlike
 * Firebase Storage, which runs progress listeners on the main thread, progress() calls them right
 * away on the calling thread, from a copy taken under the lock.
 */
public abstract class StorageTask<ResultT> extends Task<ResultT> {
    /** Compile-only, for the unnamed storage pieces (StorageTaskBinder, StorageTaskRunnable). */
    public interface ProvideError {
    }

    public static void a(StorageTask task) {
    }

    public static void a(StorageTask task, OnSuccessListener listener, ProvideError error) {
    }

    final TaskCompletionSource<ResultT> source = new TaskCompletionSource<>();
    private final List<OnProgressListener<? super ResultT>> progressListeners = new ArrayList<>();

    private Task<ResultT> task() {
        return source.getTask();
    }

    public boolean isComplete() { return task().isComplete(); }

    public boolean isSuccessful() { return task().isSuccessful(); }

    public boolean isCanceled() { return task().isCanceled(); }

    public ResultT getResult() { return task().getResult(); }

    public <X extends Throwable> ResultT getResult(Class<X> type) throws X { return task().getResult(type); }

    public Exception getException() { return task().getException(); }

    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        task().addOnSuccessListener(listener);
        return this;
    }

    public StorageTask<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        task().addOnSuccessListener(executor, listener);
        return this;
    }

    public StorageTask<ResultT> addOnSuccessListener(Activity activity, OnSuccessListener<? super ResultT> listener) {
        task().addOnSuccessListener(activity, listener);
        return this;
    }

    public StorageTask<ResultT> addOnFailureListener(OnFailureListener listener) {
        task().addOnFailureListener(listener);
        return this;
    }

    public StorageTask<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener) {
        task().addOnFailureListener(executor, listener);
        return this;
    }

    public StorageTask<ResultT> addOnFailureListener(Activity activity, OnFailureListener listener) {
        task().addOnFailureListener(activity, listener);
        return this;
    }

    /** The listener is given this task. */
    public StorageTask<ResultT> addOnCompleteListener(final OnCompleteListener<ResultT> listener) {
        task().addOnCompleteListener(new OnCompleteListener<ResultT>() {
            public void onComplete(Task<ResultT> done) {
                listener.onComplete(StorageTask.this);
            }
        });
        return this;
    }

    public StorageTask<ResultT> addOnProgressListener(OnProgressListener<? super ResultT> listener) {
        synchronized (progressListeners) {
            progressListeners.add(listener);
        }
        return this;
    }

    void progress(ResultT snapshot) {
        List<OnProgressListener<? super ResultT>> listeners;
        synchronized (progressListeners) {
            listeners = new ArrayList<>(progressListeners);
        }
        for (OnProgressListener<? super ResultT> l : listeners) l.onProgress(snapshot);
    }
}
