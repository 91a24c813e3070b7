// Stand-in for a Play services (tag manager) internal class (compile-only: unnamed.FlushRunnable calls zzae.a(owner).j()).
package com.google.android.gms.internal.gtm;

public class zzae {
    public static zzae a(zzae owner) { return null; }
    public void j() {}
}
