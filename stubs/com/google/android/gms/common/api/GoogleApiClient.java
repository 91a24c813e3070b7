// Stand-in for Play services' GoogleApiClient (compile-only: the unnamed client builders and result pieces name it).
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.zack;

public abstract class GoogleApiClient {
    public interface ConnectionCallbacks {}
    public interface OnConnectionFailedListener {}
    public void zab(zack transform) {}
}
