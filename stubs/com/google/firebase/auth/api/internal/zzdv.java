// Stand-in for a Firebase Auth internal API client (compile-only: the unnamed auth calls run against it and call zza().zza(...)).
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.firebase_auth.zzdk;

public class zzdv implements Api.AnyClient {
    public Service zza() { return null; }
    public interface Service {
        void zza(String value, zzds callback);
        void zza(zzdk request, zzds callback);
    }
}
