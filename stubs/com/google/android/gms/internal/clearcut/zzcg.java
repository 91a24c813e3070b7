// Stand-in for a Play services (clearcut) internal message class (compile-only: unnamed.MethodSwitchMap reads the zzcg.zzg constants).
package com.google.android.gms.internal.clearcut;

public class zzcg {
    public static final class zzg {
        public static final int zzkd = 1, zzke = 2, zzkf = 3, zzkg = 4, zzkh = 5, zzki = 6, zzkj = 7;
        public static int[] values$50KLMJ33DTMIUPRFDTJMOP9FE1P6UT3FC9QMCBQ7CLN6ASJ1EHIM8JB5EDPM2PR59HKN8P949LIN8Q3FCHA6UIBEEPNMMP9R0() { return new int[] {1, 2, 3, 4, 5, 6, 7}; }
    }
}
