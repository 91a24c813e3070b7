// Stand-in for a Play services (clearcut) internal message holder (compile-only: the unnamed enum lookups call zzge.zzq.zzb.zzax and zzge.zzj.zza.zzat).
package com.google.android.gms.internal.clearcut;

public class zzge {
    public static class zzq {
        public static class zzb {
            public static zzcj zzax(int number) { return null; }
        }
    }
    public static class zzj {
        public static class zza {
            public static zzcj zzat(int number) { return null; }
        }
    }
}
