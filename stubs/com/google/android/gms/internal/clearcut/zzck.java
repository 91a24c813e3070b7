// Stand-in for a Play services (clearcut) internal enum lookup (compile-only: unnamed.ClearcutEnumLookup and EnumLiteFactory implement it).
package com.google.android.gms.internal.clearcut;

public interface zzck {
    zzcj zzb(int number);
}
