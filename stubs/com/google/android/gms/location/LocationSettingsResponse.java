// Stand-in for the fused location API's LocationSettingsResponse (the settings check always succeeds).
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
