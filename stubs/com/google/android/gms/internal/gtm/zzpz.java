// Stand-in for a Play services (tag manager) internal byte iterator (compile-only: unnamed.AbstractByteIterator implements it).
package com.google.android.gms.internal.gtm;

public interface zzpz extends java.util.Iterator {
    byte nextByte();
}
