// Stand-in for the fused location API's FusedLocationProviderClient, fed from Android's LocationManager:
// each callback gets the newest last known location, then every GPS/network update, as LocationResults
// on the given looper (the calling thread's, or the main one, when null). No throttling by the request.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    public final Context context;
    public final Map<LocationCallback, Relay> relays = new IdentityHashMap<>();

    public FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known location over all providers, or null. */
    public Location lastKnown() {
        LocationManager lm = manager();
        Location best = null;
        for (String provider : lm.getAllProviders()) {
            try {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (SecurityException e) {
                // no permission for this provider
            }
        }
        return best;
    }

    public Task<Location> getLastLocation() {
        return Tasks.forResult(lastKnown());
    }

    /**
     * The request is ignored and every GPS or network fix is passed on, unlike Play services,
     * which paces updates by the request's intervals and priority.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        if (looper == null) {
            // A calling thread without a looper falls back to the main looper here, whereas Play
            // services needs the calling thread to have one.
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        final Relay relay = new Relay(callback);
        relays.put(callback, relay);
        final Location last = lastKnown();
        if (last != null) {
            new Handler(looper).post(() -> {
                if (relays.get(relay.callback) == relay) {
                    relay.onLocationChanged(last);
                }
            });
        }
        LocationManager lm = manager();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (lm.getAllProviders().contains(provider)) {
                lm.requestLocationUpdates(provider, 0L, 0f, relay, looper);
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Relay relay = relays.remove(callback);
        if (relay != null) {
            manager().removeUpdates(relay);
        }
        return Tasks.forResult(null);
    }

    /** Passes each Android location on to one LocationCallback. */
    public static class Relay implements LocationListener {
        public final LocationCallback callback;

        public Relay(LocationCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onLocationChanged(Location location) {
            callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
