/*
 * Reports the end of a consume step to the task's consumeListener, passing the first purchase the
 * task holds and the first result in this runnable's list. Both lists must be non-empty, or get(0)
 * throws.
 */
package unnamed;

import com.ixvevia.locate.sbscrb.IabHelper.ConsumeTask;
import com.ixvevia.locate.sbscrb.IabResult;
import com.ixvevia.locate.sbscrb.Purchase;

import java.util.List;

public class ConsumeFinishedRunnable implements Runnable {
    public final ConsumeTask owner;
    public final List purchases;

    public ConsumeFinishedRunnable(ConsumeTask task, List purchases) {
        this.owner = task;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        this.owner.consumeListener.onConsumeFinished((Purchase) this.owner.purchases.get(0), (IabResult) this.purchases.get(0));
    }
}
