/*
 * A Long-typed zzae subclass whose constructor passes null for all three superclass arguments.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzae;

public final class ClearcutLongFlag extends zzae<Long> {
    protected ClearcutLongFlag() {
        super(null, null, null);
    }
}
