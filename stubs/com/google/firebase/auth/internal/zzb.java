// Stand-in for a Firebase Auth internal result callback (compile-only: unnamed.SendSignInLinkTask calls zza(token, info) on it).
package com.google.firebase.auth.internal;

import com.google.android.gms.internal.firebase_auth.zzew;

public interface zzb {
    void zza(zzew token, zzp info);
}
