// Stand-in for a Play services (measurement) internal class (compile-only: unnamed.ActivityStopCallback extends zzx.a_2 through zzx.d's this$0).
package com.google.android.gms.internal.measurement;

import com.google.android.gms.dynamic.IObjectWrapper;

public class zzx {
    public static Service c(zzx owner) { return null; }
    public interface Service {
        void onActivityStopped(IObjectWrapper activity, long time) throws android.os.RemoteException;
    }
    public abstract class a_2 {
        public long b;
        public a_2() {}
        public abstract void a() throws android.os.RemoteException;
    }
    public static class d {
        public zzx this$0;
    }
}
