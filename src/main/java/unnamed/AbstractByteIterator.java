/*
 * Gives callers a boxed next() built on nextByte(), and refuses remove by throwing
 * UnsupportedOperationException.
 */
package unnamed;

import com.google.android.gms.internal.gtm.zzpz;

public abstract class AbstractByteIterator implements zzpz {

    @Override
    public Object next() {
        return Byte.valueOf(nextByte());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
