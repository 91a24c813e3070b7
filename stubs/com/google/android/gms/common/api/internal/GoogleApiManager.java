// Stand-in for Play services' GoogleApiManager (compile-only: unnamed.SignOutCompleteCallback posts through GoogleApiManager.a(zaa.this$0)).
package com.google.android.gms.common.api.internal;

import android.os.Handler;

public class GoogleApiManager {
    public static Handler a(GoogleApiManager manager) { return null; }
    public static class zaa {
        public GoogleApiManager this$0;
    }
}
