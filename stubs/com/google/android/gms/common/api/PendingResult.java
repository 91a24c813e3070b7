// Stand-in for Play services' PendingResult (compile-only: unnamed.ResultDeliveryTask passes one on).
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {
}
