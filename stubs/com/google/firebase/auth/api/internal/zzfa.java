// Stand-in for a Firebase Auth internal task result callback (compile-only: unnamed.SendSignInLinkTask builds one).
package com.google.firebase.auth.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public class zzfa<T> {
    public zzfa(Object call, TaskCompletionSource<T> source) {}
}
