/*
 * Declares a zzfh over zzbj.zzf.zzb with no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzbj;
import com.google.android.gms.internal.measurement.zzfh;

public final class EnumTypeValidator implements zzfh<zzbj.zzf.zzb> {
}
