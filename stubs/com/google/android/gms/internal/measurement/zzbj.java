// Stand-in for a Play services (measurement) internal message holder (compile-only: unnamed.EnumTypeValidator names zzbj.zzf.zzb).
package com.google.android.gms.internal.measurement;

public class zzbj {
    public static class zzf {
        public static class zzb {}
    }
}
