// Stand-in for a Play services (clearcut) internal list type (compile-only: unnamed.BooleanArrayList implements it).
package com.google.android.gms.internal.clearcut;

public interface zzcn extends java.util.List {
    zzcn zzi(int capacity);
}
