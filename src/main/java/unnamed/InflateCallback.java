/*
 * Holds an activity, an options bundle and saved state for a DeferredLifecycleHelper step. When
 * a(...) is called, it passes all three to onInflate on the object DeferredLifecycleHelper.b
 * returns for the helper. getState() always reports 0.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class InflateCallback implements DeferredLifecycleHelper.a_2{

    public final DeferredLifecycleHelper helper;
    public final Activity activity;
    public final Bundle options;
    public final Bundle savedInstanceState;

    public InflateCallback(DeferredLifecycleHelper deferredLifecycleHelper, Activity activity, Bundle options, Bundle savedInstanceState) {
        this.helper=deferredLifecycleHelper;
        this.activity=activity;
        this.options=options;
        this.savedInstanceState=savedInstanceState;
    }

    @Override
    public final int getState() {
        return 0;
    }

    @Override
    public final void a(LifecycleDelegate lifecycleDelegate) {
        DeferredLifecycleHelper.b(this.helper).onInflate(this.activity, this.options, this.savedInstanceState);
    }
}
