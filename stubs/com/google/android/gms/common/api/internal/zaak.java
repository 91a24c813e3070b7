// Stand-in for a Play services internal connection class (compile-only: unnamed.AvailabilityNotifyTask calls zaak.a and zaak.b).
package com.google.android.gms.common.api.internal;

import android.content.Context;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

public class zaak {
    public static Context a(zaak owner) { return null; }
    public static GoogleApiAvailabilityLight b(zaak owner) { return null; }
}
