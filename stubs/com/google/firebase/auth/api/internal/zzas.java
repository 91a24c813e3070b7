// Stand-in for a Firebase Auth internal converter (compile-only: unnamed.SendSignInLinkTask calls zzas.a(app, accountInfo)).
package com.google.firebase.auth.api.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.zzp;

public class zzas {
    public static zzp a(FirebaseApp app, Object accountInfo) { return null; }
}
