/*
 * Builds the client for a Google Play services API: when a GoogleApiClient connects, buildClient
 * creates a zzj client from the context, looper, settings and callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.clearcut.zzj;

public final class ClearcutClientBuilder extends Api.AbstractClientBuilder {
    public ClearcutClientBuilder() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The options object passed in is not used.
        return new zzj(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
