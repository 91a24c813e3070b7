// Stand-in for a Firebase Auth internal null check (compile-only: unnamed.SchemaRegistry calls zzib.a).
package com.google.android.gms.internal.firebase_auth;

public class zzib {
    public static <T> T a(T value, String name) { return value; }
}
