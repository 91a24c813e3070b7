package unnamed;

import com.google.android.gms.internal.clearcut.zzcj;
import com.google.android.gms.internal.clearcut.zzck;
import com.google.android.gms.internal.clearcut.zzge;

/**
 * Retrieves the {@link zzcj} object corresponding to the given integer.
 */
public final class ClearcutEnumLookup implements zzck {
    @Override
    public final zzcj zzb(int number) {
        // Returns whatever zzge.zzq.zzb.zzax gives for number, unchanged.
        return zzge.zzq.zzb.zzax(number);
    }
}
