// Stand-in for a Play services (location) internal API class (compile-only: unnamed.RemoveLocationUpdatesCall takes one).
package com.google.android.gms.internal.location;

public class zze {
}
