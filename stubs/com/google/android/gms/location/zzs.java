// Stand-in for a Play services (location) internal class (compile-only: unnamed.LocationRequestHolder extends it).
package com.google.android.gms.location;

public class zzs {
}
