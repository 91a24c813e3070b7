/*
 * Builds a lookup array with one slot per zzg value. Each constant minus one is the index, so a
 * switch can use case numbers 1 to 7, and slots that are never set stay 0.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcg;

/** Maps the zzcg.zzg constants to case numbers. */
public final class MethodSwitchMap {
    /**
     * The length comes from the values array, so indexes are only valid when every constant lies
     * between 1 and that length.
     */
    public static final int[] SWITCH_MAP = new int[zzcg.zzg.values$50KLMJ33DTMIUPRFDTJMOP9FE1P6UT3FC9QMCBQ7CLN6ASJ1EHIM8JB5EDPM2PR59HKN8P949LIN8Q3FCHA6UIBEEPNMMP9R0().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one constant still leaves the
        // others set.
        try {
            SWITCH_MAP[zzcg.zzg.zzkg - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[zzcg.zzg.zzkh - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[zzcg.zzg.zzkf - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[zzcg.zzg.zzki - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[zzcg.zzg.zzkj - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[zzcg.zzg.zzkd - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[zzcg.zzg.zzke - 1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
