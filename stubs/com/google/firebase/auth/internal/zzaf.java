// Stand-in for a Firebase Auth internal class (compile-only: unnamed.AuthSuccessListener takes one and calls zzaf.a()).
package com.google.firebase.auth.internal;

public class zzaf {
    public static void a() {}
}
