// Stand-in for the app's shrunk copy of the lifecycle library's ComputableLiveData (compile-only: unnamed.RefreshRunnable reads its fields, package-private in the real library).
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class ComputableLiveData {
    public Executor mExecutor;
    public LiveData mLiveData;
    public AtomicBoolean mInvalid;
    public Runnable mRefreshRunnable;
}
