package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

/**
 * A thread factory that gives every thread it creates the same given name.
 */
public final class NamedThreadFactory implements ThreadFactory {

    public final String threadName;

    /**
     * Constructs a new named thread factory with the given thread name
     * @param threadName the thread name
     */
    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public Thread newThread(@NonNull Runnable r) {
        // All threads share one name, so thread dumps cannot tell them apart. The thread is
        // created but not started.
        return new Thread(r, threadName);
    }
}
