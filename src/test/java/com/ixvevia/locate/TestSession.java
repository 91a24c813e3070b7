package com.ixvevia.locate;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.concurrent.TimeUnit;

/** Test helper: empties the stand-ins and signs a number in through the sign-in stand-in. */
public final class TestSession {
    private TestSession() {
    }

    public static void reset() {
        FirebaseDatabase.reset();
        FirebaseAuth.reset();
    }

    /** Signs phone (E.164) in with the code that the stand-in made for it, as the user would type it. */
    public static void signIn(String phone) {
        final String[] id = new String[1];
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phone, 60, TimeUnit.SECONDS, null,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                    }

                    @Override
                    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                        id[0] = verificationId;
                    }
                });
        idle();
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(id[0], PhoneAuthProvider.getLastCode(phone)));
        idle();
    }

    /** The value stored at ref, read once as a screen would. */
    public static Object read(DatabaseReference ref) {
        final Object[] out = new Object[1];
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot s) { out[0] = s.getValue(); }
            public void onCancelled(DatabaseError e) { }
        });
        idle();
        return out[0];
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
