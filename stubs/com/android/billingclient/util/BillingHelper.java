// Stand-in for the Play billing client's BillingHelper (compile-only: unnamed.ConsumeCallbackRunnable logs through it).
package com.android.billingclient.util;

public class BillingHelper {
    public static void logVerbose(String tag, String msg) {
    }
}
