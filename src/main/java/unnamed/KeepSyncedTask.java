/*
 * Applies the captured keepSynced flag to the query's spec through the query's repo when run.
 */
package unnamed;

import com.google.firebase.database.Query;

public class KeepSyncedTask implements Runnable {
    public final Query query;

    public final boolean keepSynced;

    public KeepSyncedTask(Query query, boolean keepSynced) {
        this.query = query;
        this.keepSynced = keepSynced;
    }

    @Override
    public void run() {
        query.repo.keepSynced(query.getSpec(), keepSynced);
    }
}
