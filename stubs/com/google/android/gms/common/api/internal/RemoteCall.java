// Stand-in for Play services' RemoteCall (compile-only: the unnamed task API calls implement and run it).
package com.google.android.gms.common.api.internal;

public interface RemoteCall<A, B> {
    void accept(A client, B source) throws android.os.RemoteException;
}
