// Stand-in for the Firebase Database client's internal TrackedQueryManager (compile-only: unnamed.InverseTrackedQueryPredicate calls TrackedQueryManager.a()).
package com.google.firebase.database.core.persistence;

import com.google.firebase.database.core.utilities.Predicate;

public class TrackedQueryManager {
    public static Predicate<TrackedQuery> a() { return null; }
}
