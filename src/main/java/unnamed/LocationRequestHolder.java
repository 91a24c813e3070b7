/*
 * Final subclass of zzs that adds no fields, methods or constructors.
 */
package unnamed;

import com.google.android.gms.location.zzs;

public final class LocationRequestHolder extends zzs {
}
