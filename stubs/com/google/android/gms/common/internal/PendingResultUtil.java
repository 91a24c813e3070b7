// Stand-in for Play services' PendingResultUtil (compile-only: unnamed.VoidResultConverter implements ResultConverter).
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Result;

public class PendingResultUtil {
    public interface ResultConverter<R extends Result, T> {
        T convert(R result);
    }
}
