// Stand-in for Firebase Auth's PhoneAuthProvider: makes a fresh six-digit code for the number
// and sends no SMS; getLastCode reads the code, as the SMS would be read on the phone.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final PhoneAuthProvider instance = new PhoneAuthProvider();
    private static final SecureRandom random = new SecureRandom();
    /** Verification id to {number, code}. */
    private static final Map<String, String[]> sent = new HashMap<>();
    private static final Map<String, String> lastCodes = new HashMap<>();

    public static PhoneAuthProvider getInstance() {
        return instance;
    }

    /** The number must be in E.164 form (+, country code, number); then onCodeSent gets the verification id. */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity, final OnVerificationStateChangedCallbacks callbacks) {
        Handler main = new Handler(Looper.getMainLooper());
        if (phoneNumber == null || !phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
            main.post(new Runnable() {
                public void run() {
                    callbacks.onVerificationFailed(new FirebaseException("The format of the phone number provided is incorrect."));
                }
            });
            return;
        }
        final String id = UUID.randomUUID().toString();
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        synchronized (sent) {
            sent.put(id, new String[] {phoneNumber, code});
            lastCodes.put(phoneNumber, code);
        }
        main.post(new Runnable() {
            public void run() {
                callbacks.onCodeSent(id, new ForceResendingToken());
            }
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    /** For tests: the code last made for phoneNumber (the SMS text), or null. */
    public static String getLastCode(String phoneNumber) {
        synchronized (sent) {
            return lastCodes.get(phoneNumber);
        }
    }

    /** The number the credential's code was made for, or null when the id or the code is wrong. */
    static String verifiedNumber(PhoneAuthCredential credential) {
        synchronized (sent) {
            String[] s = sent.get(credential.verificationId);
            return s != null && s[1].equals(credential.smsCode) ? s[0] : null;
        }
    }

    static void forget() {
        synchronized (sent) {
            sent.clear();
            lastCodes.clear();
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {}

        /** Never called: no SMS is read automatically. */
        public void onCodeAutoRetrievalTimeOut(String verificationId) {}
    }

    public static class ForceResendingToken {
        ForceResendingToken() {}
    }
}
