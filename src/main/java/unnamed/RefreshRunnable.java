package unnamed;

import androidx.annotation.MainThread;
import unnamed.ComputableLiveData;

public class RefreshRunnable implements Runnable {
    
    public final ComputableLiveData computable;

    public RefreshRunnable(ComputableLiveData computable) {
        this.computable = computable;
    }

    @MainThread
    @Override
    public void run() {
        final boolean isActive = computable.b.hasActiveObservers();
        // isActive is read before the switch. Only the caller that moves c from false to true can
        // pass e to a.execute, and only if observers were active.
        if (computable.c.compareAndSet(false, true)) {
            if (isActive) {
                computable.a.execute(computable.e);
            }
        }
    }
};
