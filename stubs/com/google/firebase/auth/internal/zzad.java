// Stand-in for a Firebase Auth internal callback (compile-only: unnamed.DeleteUserOperation calls zza() on it).
package com.google.firebase.auth.internal;

public interface zzad {
    void zza();
}
