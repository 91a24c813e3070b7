// Stand-in for Firebase Auth's FirebaseAuth: phone sign-in checked against the codes that the
// PhoneAuthProvider stand-in made; the signed-in user is kept for the process.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private static FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Succeeds, signing in the credential's number, only if its code is the one made for its verification id. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> result = new TaskCompletionSource<>();
        String phone = credential instanceof PhoneAuthCredential ? PhoneAuthProvider.verifiedNumber((PhoneAuthCredential) credential) : null;
        if (phone == null) {
            result.setException(new FirebaseException("The sms verification code used to create the phone auth credential is invalid."));
        } else {
            final FirebaseUser user = new FirebaseUser(phone);
            synchronized (this) {
                currentUser = user;
            }
            result.setResult(new AuthResult() {
                public FirebaseUser getUser() {
                    return user;
                }
            });
        }
        return result.getTask();
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** For tests: signs out and forgets every code PhoneAuthProvider made. */
    public static void reset() {
        instance.signOut();
        PhoneAuthProvider.forget();
    }
}
