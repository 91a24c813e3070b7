/*
 * Calls lifecycle methods on a callback according to the number zzc.a returns: above 0 it calls
 * onCreate, and values of at least 2, 3, 4 and 5 add onStart, onResume, onStop and onDestroy in
 * that order.
 */
package unnamed;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import unnamed.zzc;

public final class LifecycleStateTask implements Runnable {
    public final zzc manager;
    public final LifecycleCallback callback;
    public final String bundleKey;

    public LifecycleStateTask(zzc manager, LifecycleCallback lifecycleCallback, String bundleKey) {
        this.manager=manager;
        this.callback=lifecycleCallback;
        this.bundleKey=bundleKey;

    }

    @Override
    public final void run() {
        if (zzc.a(this.manager) > 0) {
            // onCreate gets the bundle stored under bundleKey in zzc.b's bundle, or null when
            // zzc.b returns null; for example a value of 3 yields onCreate, onStart and onResume
            // only.
            callback.onCreate(zzc.b(this.manager) != null ? zzc.b(this.manager).getBundle(bundleKey) : null);
        }
        if (zzc.a(this.manager) >= 2) {
            callback.onStart();
        }
        if (zzc.a(this.manager) >= 3) {
            callback.onResume();
        }
        if (zzc.a(this.manager) >= 4) {
            callback.onStop();
        }
        if (zzc.a(this.manager) >= 5) {
            callback.onDestroy();
        }
    }
}
