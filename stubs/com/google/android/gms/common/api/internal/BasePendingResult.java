// Stand-in for Play services' BasePendingResult (compile-only: unnamed.ResultDeliveryTask sets its static flag a).
package com.google.android.gms.common.api.internal;

public abstract class BasePendingResult {
    public static final ThreadLocal<Boolean> a = new ThreadLocal<>();
}
