// Stand-in for the fused location API's LocationCallback (the app's location callbacks extend it).
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
