// Stand-in for a Firebase Auth internal request (compile-only: unnamed.SendSignInLinkTask builds and sends it).
package com.google.android.gms.internal.firebase_auth;

import com.google.firebase.auth.EmailAuthCredential;

public class zzdk {
    public zzdk(EmailAuthCredential credential) {}
    public String zza() { return null; }
}
