// Stand-in for a Play services (clearcut) internal client (compile-only: unnamed.ClearcutClientBuilder builds it).
package com.google.android.gms.internal.clearcut;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public class zzj implements Api.Client {
    public zzj(Context context, Looper looper, ClientSettings settings, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {}
}
