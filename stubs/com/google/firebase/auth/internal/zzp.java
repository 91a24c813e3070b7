// Stand-in for a Firebase Auth internal user record (compile-only: the unnamed auth calls pass it on).
package com.google.firebase.auth.internal;

public class zzp {
}
