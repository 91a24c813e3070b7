// Stand-in for the Firebase Database client's internal TrackedQuery (compile-only: unnamed.InverseTrackedQueryPredicate tests them).
package com.google.firebase.database.core.persistence;

public class TrackedQuery {
}
