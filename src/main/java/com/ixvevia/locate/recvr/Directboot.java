/*
 * Whatever broadcast reaches it, it starts location updates for the signed-in Firebase user. It
 * passes the user's phone number to the Location_update service, then schedules a job through
 * Util. With no signed-in user it does nothing.
 */
package com.ixvevia.locate.recvr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixvevia.locate.srvc.Location_update;
import com.ixvevia.locate.utils.Util;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class Directboot extends BroadcastReceiver {
    public String phoneNumber;

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d("Receiver",intent.getAction()+"");
        FirebaseUser mCurrentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (mCurrentUser != null) {
            phoneNumber = mCurrentUser.getPhoneNumber();

            Intent service = new Intent(context, Location_update.class);
            service.putExtra("userid", phoneNumber);

            // Android O and later need startForegroundService to start a service from a receiver;
            // older versions use plain startService.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                context.startForegroundService(service);
            } else {
                context.startService(service);
            }
            Util.scheduleJob(context);
        }


    }
}
