// Stand-in for the app's shrunk copy of the lifecycle library's ComputableLiveData with renamed fields (compile-only: unnamed.RefreshRunnable reads them).
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class ComputableLiveData {
    public Executor a;
    public LiveData b;
    public AtomicBoolean c;
    public Runnable e;
}
