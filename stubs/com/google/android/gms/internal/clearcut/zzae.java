// Stand-in for a Play services (clearcut) internal flag (compile-only: unnamed.ClearcutLongFlag extends it).
package com.google.android.gms.internal.clearcut;

public abstract class zzae<T> {
    protected zzae(Object factory, String name, T defaultValue) {}
}
