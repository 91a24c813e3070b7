/*
 * Maps a protocol number to its zzge.zzj.zza enum constant through zzat, as the zzck lookup
 * interface requires.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcj;
import com.google.android.gms.internal.clearcut.zzck;
import com.google.android.gms.internal.clearcut.zzge;

public final class EnumLiteFactory implements zzck {
    @Override
    public final zzcj zzb(int number) {
        return zzge.zzj.zza.zzat(number);
    }
}
