/*
 * When run, calls j() on the object that zzae.a returns for owner. It also keeps a force flag.
 */
package unnamed;

import com.google.android.gms.internal.gtm.zzae;

public final class FlushRunnable implements Runnable {
    public final boolean force;
    public final zzae owner;

    @Override
    public final void run() {
        zzae.a(this.owner).j();
    }

    public FlushRunnable(zzae owner, boolean force) {
        this.owner = owner;
        this.force = force;
    }

}
