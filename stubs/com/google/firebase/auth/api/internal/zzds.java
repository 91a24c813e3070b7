// Stand-in for a Firebase Auth internal service callback (compile-only: the unnamed auth pieces call zza(Status) and pass it on).
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.Status;

public interface zzds {
    void zza(Status status);
}
