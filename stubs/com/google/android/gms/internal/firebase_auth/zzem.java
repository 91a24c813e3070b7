// Stand-in for a Firebase Auth internal credential (compile-only: unnamed.SignInResultCallback builds it).
package com.google.android.gms.internal.firebase_auth;

public class zzem {
    public zzem(String token) {}
}
