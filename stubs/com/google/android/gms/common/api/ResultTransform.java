// Stand-in for Play services' ResultTransform (compile-only: unnamed.ResultDeliveryTask calls onSuccess on what zack.a returns).
package com.google.android.gms.common.api;

public abstract class ResultTransform<R extends Result, S extends Result> {
    public abstract PendingResult<S> onSuccess(R result);
}
