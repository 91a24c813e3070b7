// Stand-in for a Play services (clearcut) internal helper (compile-only: unnamed.BooleanArrayList calls zzci.a and zzci.zzc).
package com.google.android.gms.internal.clearcut;

public class zzci {
    public static <T> T a(T value) { return value; }
    public static int zzc(boolean value) { return 0; }
}
