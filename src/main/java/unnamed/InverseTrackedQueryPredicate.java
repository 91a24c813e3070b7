/*
 * Matches exactly the tracked queries that the predicate from TrackedQueryManager.a() rejects, by
 * negating its result for each query.
 */
package unnamed;

import com.google.firebase.database.core.persistence.TrackedQuery;
import com.google.firebase.database.core.persistence.TrackedQueryManager;
import com.google.firebase.database.core.utilities.Predicate;

public class InverseTrackedQueryPredicate implements Predicate<TrackedQuery> {

    @Override
    public boolean evaluate(TrackedQuery query) {
        return !TrackedQueryManager.a().evaluate(query);
    }
}
