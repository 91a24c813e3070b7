/*
 * Clears every entry in the private "NotificationData" preferences whenever its broadcast is
 * delivered.
 */
package com.ixvevia.locate.recvr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class CancelNotificationReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = context.getSharedPreferences("NotificationData", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = prefs.edit();
        et.clear();
        // apply makes the clear visible at once and writes it to disk in the background.
        et.apply();
    }
}
