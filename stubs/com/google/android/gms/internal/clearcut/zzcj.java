// Stand-in for a Play services (clearcut) internal enum value type (compile-only: the unnamed enum lookups return it).
package com.google.android.gms.internal.clearcut;

public interface zzcj {
}
