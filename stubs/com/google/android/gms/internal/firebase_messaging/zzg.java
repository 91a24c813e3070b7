// Stand-in for a Firebase Messaging internal null check (compile-only: unnamed.LimitedInputStream calls zzg.zza).
package com.google.android.gms.internal.firebase_messaging;

public class zzg {
    public static <T> T zza(T value) { return value; }
}
