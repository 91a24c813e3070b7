/*
 * Result converter that maps every Result to null, so a pending result converted with it yields no
 * value.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;

public final class VoidResultConverter implements PendingResultUtil.ResultConverter {
    @Override
    public final Object convert(Result result) {
        return null;
    }
}
