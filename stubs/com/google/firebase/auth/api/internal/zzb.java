// Stand-in for a Firebase Auth internal API (compile-only: unnamed.SignInResultCallback calls zzb.b(api).zza(credential, callback)).
package com.google.firebase.auth.api.internal;

import com.google.android.gms.internal.firebase_auth.zzem;

public class zzb {
    public static Backend b(zzb api) { return null; }
    public interface Backend {
        void zza(zzem credential, zzff callback);
    }
}
