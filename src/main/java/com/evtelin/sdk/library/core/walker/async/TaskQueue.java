package com.evtelin.sdk.library.core.walker.async;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Keep track of (async) Task completion on a queue,
 * execute the next one in the chain when its the head
 * 
 */
public class TaskQueue implements QueueTask.QueueTaskListener {
    /**
     * At most one task is current. The others wait here in enqueue order.
     */
    public final ArrayDeque<QueueTask> pending = new ArrayDeque<QueueTask>();
    public QueueTask current = null;

    public final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
    /**
     * With core and max both 1 and an unbounded queue, work runs on a single thread. The
     * keep-alive only applies to threads beyond the core size, so it has no effect here.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            1,
            1,
            1,
            TimeUnit.SECONDS,
            workQueue
    );

    public final void runNext() {
        current = pending.poll();
        if(current != null) {
            current.start(executor);
        }
    }

    @Override   // QueueTaskListener
    public void onTaskComplete(QueueTask task) {
        // Any completion advances the chain; the task argument is not compared with current.
        current = null;
        runNext();
    }

    /**
     * Enqueue a QueueTask
     * @param task next
     */
    public void enqueue(QueueTask task) {
        task.setListener(this);
        pending.add(task);

        // A task starts right away only when idle. Otherwise it waits for the current task's
        // completion.
        if(current == null) {
            runNext();
        }
    }
}
