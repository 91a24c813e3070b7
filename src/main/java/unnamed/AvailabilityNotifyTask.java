/*
 * When run, calls cancelAvailabilityErrorNotifications on what zaak.b returns for the owner,
 * passing zaak.a's value for the same owner.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zaak;

public final class AvailabilityNotifyTask implements Runnable{

    public final zaak owner;

    public AvailabilityNotifyTask(zaak owner) {
        this.owner=owner;
    }

    @Override
    public final void run() {
        zaak.b(this.owner).cancelAvailabilityErrorNotifications(zaak.a(this.owner));
    }
}
