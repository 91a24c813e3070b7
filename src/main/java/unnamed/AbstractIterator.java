package unnamed;

import com.google.android.gms.internal.firebase_auth.zzgt;

/** Iterator whose next() delegates to zza() and which does not support removal. */
public abstract class AbstractIterator implements zzgt {
    /**
     * Final, so no subclass can enable removal.
     */
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * Not final, so subclasses may override it.
     */
    @Override
    public Object next() {
        return zza();
    }
}
