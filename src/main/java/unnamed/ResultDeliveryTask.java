/*
 * Worker-thread task that hands a Result to onSuccess on the object zack.a returns and posts the
 * outcome to the target from zack.b: message 0 carries the returned PendingResult, message 1 the
 * RuntimeException.
 */
package unnamed;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.zack;

public final class ResultDeliveryTask implements Runnable {
    public final zack zackOwner;
    public final Result result;

    public ResultDeliveryTask(zack owner, Result result) {
        this.zackOwner = owner;
        this.result = result;
    }

    @Override
    @WorkerThread
    public final void run() {
        try {
            // Set just before the onSuccess call and cleared in finally, so it is false again
            // whether onSuccess returns or throws.
            BasePendingResult.a.set(true);
            PendingResult pendingResult = zack.a(this.zackOwner).onSuccess(this.result);
            zack.b(this.zackOwner).sendMessage(zack.b(this.zackOwner).obtainMessage(0, pendingResult));
        } catch (RuntimeException e) {
            zack.b(this.zackOwner).sendMessage(zack.b(this.zackOwner).obtainMessage(1, e));
            return;
        } finally {
            BasePendingResult.a.set(false);
            // The finally block also runs after the return in the catch, so these steps follow
            // every outcome.
            zack.a(this.zackOwner, this.result);
            GoogleApiClient client = zack.c(this.zackOwner).get();
            if (client != null) {
                client.zab(this.zackOwner);
            }

        }

    }
}
