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
        final boolean isActive = computable.mLiveData.hasActiveObservers();
        // isActive is read before the switch. Only the caller that moves mInvalid from false to
        // true can pass mRefreshRunnable to mExecutor, and only if observers were active.
        if (computable.mInvalid.compareAndSet(false, true)) {
            if (isActive) {
                computable.mExecutor.execute(computable.mRefreshRunnable);
            }
        }
    }
};
