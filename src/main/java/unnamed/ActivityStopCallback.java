package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzx;

public final class ActivityStopCallback extends zzx.a_2 {
    public final zzx.d callbacks;
    public final Activity hostActivity;

    public ActivityStopCallback(zzx.d callbacks, Activity hostActivity) {
        // zzx.a_2 is an inner class of zzx, so it is built on the callbacks' enclosing instance
        callbacks.this$0.super();
        this.callbacks = callbacks;
        this.hostActivity = hostActivity;
    }

    @Override
    public final void a() throws RemoteException {
        // Wraps the stored activity with ObjectWrapper. It is passed, with the inherited field b,
        // to onActivityStopped on the object zzx.c returns.
        zzx.c(this.callbacks.this$0).onActivityStopped(ObjectWrapper.wrap(this.hostActivity), this.b);
    }
}
