/*
 * A StatusApiCall that, when executed, casts the client to zzaz and calls zza with the stored
 * request id and PendingIntent. It then reports RESULT_SUCCESS.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zze;

public final class RemoveLocationUpdatesCall extends StatusApiCall {
    public final PendingIntent pendingIntent;
    public final long requestId;

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzaz) anyClient).zza(this.requestId, this.pendingIntent);
        // Success is set only after zza returns. A RemoteException thrown by zza propagates and
        // skips this line.
        setResult(Status.RESULT_SUCCESS);
    }

    public RemoveLocationUpdatesCall(zze api, GoogleApiClient googleApiClient, long requestId, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.requestId = requestId;
        this.pendingIntent = pendingIntent;
    }
}
