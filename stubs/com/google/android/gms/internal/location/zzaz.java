// Stand-in for a Play services (location) internal client (compile-only: unnamed.RemoveLocationUpdatesCall calls zza(long, PendingIntent)).
package com.google.android.gms.internal.location;

import android.app.PendingIntent;

public class zzaz {
    public void zza(long requestId, PendingIntent intent) throws android.os.RemoteException {}
}
