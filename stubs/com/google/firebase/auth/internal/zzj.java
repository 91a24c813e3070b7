// Stand-in for a Firebase Auth internal AuthResult (compile-only: unnamed.SendSignInLinkTask completes with one).
package com.google.firebase.auth.internal;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

public class zzj implements AuthResult {
    public zzj(zzp user) {}
    public FirebaseUser getUser() { return null; }
}
