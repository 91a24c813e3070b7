// Stand-in for a Firebase Auth internal error mapper (compile-only: unnamed.SignInResultCallback calls zzw.zza(message)).
package com.google.firebase.auth.internal;

import com.google.android.gms.common.api.Status;

public class zzw {
    public static Status zza(String message) { return null; }
}
