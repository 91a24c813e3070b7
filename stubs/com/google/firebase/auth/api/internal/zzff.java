// Stand-in for a Firebase Auth internal response callback (compile-only: unnamed.SignInResultCallback implements it).
package com.google.firebase.auth.api.internal;

public interface zzff {
    void zza(String errorMessage);
    void zza(Object response);
}
