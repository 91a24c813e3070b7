/*
 * Requests Android runtime permissions for an activity and reports the outcome through
 * PermissionResultCallback, which the same context must implement. check_permission stores the
 * permissions, rationale and request code. It then reports success at once or asks the system for
 * the missing ones, and the activity must pass its permission results to
 * onRequestPermissionsResult. A denied permission that can still be explained is retried after a
 * rationale dialog. A permanently denied one ends the flow with NeverAskAgain and a toast.
 */
package com.ixvevia.locate.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.RetryPermissionListener;

public class App_Permissions {
    public ArrayList<String> permissions = new ArrayList<>();
    public PermissionResultCallback callback;
    public Activity activity;
    public ArrayList<String> pendingPermissions = new ArrayList<>();
    public int requestCode;
    public String rationale = "";

    public interface PermissionResultCallback {
        void PermissionGranted(int request_code);
        void NeverAskAgain(int request_code);
    }

    /**
     * The context is cast twice, so anything that is not both an Activity and a
     * PermissionResultCallback throws ClassCastException.
     */
    public App_Permissions(Context context) {
        activity = (Activity) context;
        callback = (App_Permissions.PermissionResultCallback) context;
    }

    /**
     * These static accessors expose the state saved by the last check_permission call.
     */
    public static ArrayList getPermissions(App_Permissions appPermissions) {
        return appPermissions.permissions;
    }

    public static String getRationale(App_Permissions appPermissions) {
        return appPermissions.rationale;
    }

    public static int getRequestCode(App_Permissions appPermissions) {
        return appPermissions.requestCode;
    }

    /*Checking the permissions from the activity*/
    public void check_permission(ArrayList<String> permissions, String dialog_rationale, int request_code) {
        this.permissions = permissions;
        this.rationale = dialog_rationale;
        this.requestCode = request_code;

        // Below Android 6.0 (M) permissions are granted at install time, so success is reported
        // without any check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // requestMissing returns true only when nothing needs asking. Otherwise the answer
            // arrives later through onRequestPermissionsResult.
            if (requestMissing(permissions, request_code)) {
                callback.PermissionGranted(request_code);
            }
        } else {
            callback.PermissionGranted(request_code);
        }
    }

    /*Request for permissions that have been not granted yet*/
    public final boolean requestMissing(ArrayList<String> permissions, int request_code) {
        // An empty list counts as all granted.
        if (permissions.size() > 0) {
            // The field is replaced on each call, so the result handler sees only this round's
            // missing permissions. Example: asking for location and camera while camera is already
            // granted requests only location.
            pendingPermissions = new ArrayList<>();
            for (int i = 0; i < permissions.size(); i++) {
                if (ContextCompat.checkSelfPermission(activity, permissions.get(i)) != PackageManager.PERMISSION_GRANTED) {
                    pendingPermissions.add(permissions.get(i));
                }
            }

            if (!pendingPermissions.isEmpty()) {
                ActivityCompat.requestPermissions(activity, pendingPermissions.toArray(new String[pendingPermissions.size()]), request_code);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /*When a permission has been requested*/
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the request code that check_permission was given is handled.
        if (requestCode == this.requestCode) {
                // An empty result array means the request was cancelled, so nothing is reported.
                if (grantResults.length <= 0) {
                    return;
                }
                // Maps each returned permission name to its result, so each pending entry can be
                // looked up by name.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                // This local list shadows the field and collects only the denials that may still
                // be explained. The field keeps the full pending set.
                ArrayList<String> pendingPermissions = new ArrayList<>();

                for (int i = 0; i < this.pendingPermissions.size(); i++) {
                    if (perms.get(this.pendingPermissions.get(i)) != PackageManager.PERMISSION_GRANTED) {
                        // A denial is retried only while the system still allows a rationale. The
                        // first permission that may not be asked again reports NeverAskAgain and
                        // stops the loop.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, this.pendingPermissions.get(i))) {
                            pendingPermissions.add(this.pendingPermissions.get(i));
                        } else {
                            callback.NeverAskAgain(this.requestCode);
                            Toast.makeText(activity, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                }

                // Example: two pending permissions, both denied but both explainable, give a list
                // of two and show the dialog. If both were granted, the list is empty and
                // PermissionGranted fires.
                if (pendingPermissions.size() > 0) {
                    showRationaleDialog(rationale, new RetryPermissionListener(this));
                } else {
                    callback.PermissionGranted(this.requestCode);
                }

        }
    }

    /*Showing dialog if rationale needs to be shown*/
    public final void showRationaleDialog(String rationale, DialogInterface.OnClickListener onClickListener) {

        // The dialog is not cancelable, so it closes only through the Ok button and its listener.
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton("Ok", onClickListener)
                .create()
                .show();
    }



}
