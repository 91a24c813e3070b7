// Stand-in for Play services' DeferredLifecycleHelper (compile-only: unnamed.InflateCallback implements DeferredLifecycleHelper.a_2).
package com.google.android.gms.dynamic;

public abstract class DeferredLifecycleHelper {
    public static LifecycleDelegate b(DeferredLifecycleHelper helper) { return null; }
    public interface a_2 {
        int getState();
        void a(LifecycleDelegate delegate);
    }
}
