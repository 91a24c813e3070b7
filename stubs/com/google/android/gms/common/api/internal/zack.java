// Stand-in for a Play services internal transformed result (compile-only: unnamed.ResultDeliveryTask calls zack.a, b and c).
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultTransform;
import java.lang.ref.WeakReference;

public class zack {
    public static ResultTransform a(zack owner) { return null; }
    public static void a(zack owner, Result result) {}
    public static Handler b(zack owner) { return null; }
    public static WeakReference<GoogleApiClient> c(zack owner) { return null; }
}
