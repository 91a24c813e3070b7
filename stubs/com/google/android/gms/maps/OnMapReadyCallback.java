// Stand-in for the Maps SDK's OnMapReadyCallback (the map screens implement it).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
