// Stand-in for a Play services (measurement) internal enum verifier (compile-only: unnamed.EnumTypeValidator implements it).
package com.google.android.gms.internal.measurement;

public interface zzfh<T> {
}
