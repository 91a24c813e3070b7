// Stand-in for a Firebase Auth internal token response (compile-only: the unnamed auth pieces read zzd()).
package com.google.android.gms.internal.firebase_auth;

public class zzew {
    public String zzd() { return null; }
}
