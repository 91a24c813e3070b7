/*
 * Forwards each broadcast it receives to the listener supplied at construction; ACTION names the
 * Play billing purchases-updated action.
 */
package com.ixvevia.locate.sbscrb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IabBroadcastReceiver extends BroadcastReceiver {

    public interface IabBroadcastListener {
        void receivedBroadcast();
    }


    public IabBroadcastReceiver(IabBroadcastListener listener) {
        this.listener = listener;
    }

    public final IabBroadcastListener listener;

    public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener is allowed, and the broadcast is then ignored.
        if (listener != null) {
            listener.receivedBroadcast();
        }
    }


}
