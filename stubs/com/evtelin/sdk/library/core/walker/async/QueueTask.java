// Compile-only stand-in for a class of the ad tracking SDK (referenced by its pieces).
package com.evtelin.sdk.library.core.walker.async;

import java.util.concurrent.Executor;

public class QueueTask {
    public interface QueueTaskListener {
        void onTaskComplete(QueueTask task);
    }

    public void setListener(QueueTaskListener listener) {}
    public void start(Executor executor) {}
}
