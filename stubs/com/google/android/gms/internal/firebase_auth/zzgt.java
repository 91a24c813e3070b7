// Stand-in for a Firebase Auth internal iterator (compile-only: unnamed.AbstractIterator implements it).
package com.google.android.gms.internal.firebase_auth;

public interface zzgt extends java.util.Iterator {
    Object zza();
}
