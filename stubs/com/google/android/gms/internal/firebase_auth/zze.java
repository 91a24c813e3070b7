// Stand-in for a Firebase Auth internal feature holder (compile-only: the unnamed auth calls read zze.zza).
package com.google.android.gms.internal.firebase_auth;

import com.google.android.gms.common.Feature;

public class zze {
    public static Feature zza;
}
