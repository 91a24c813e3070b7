// Stand-in for Firebase Auth's GetTokenResult (what FirebaseUser.getIdToken gives; the app
// reads nothing from it).
package com.google.firebase.auth;

public class GetTokenResult {
    GetTokenResult() {}
}
