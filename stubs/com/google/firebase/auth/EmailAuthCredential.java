// Stand-in for Firebase Auth's EmailAuthCredential (compile-only: unnamed.SendSignInLinkTask takes one).
package com.google.firebase.auth;

public class EmailAuthCredential {
}
