// Stand-in for the Firebase Database client's internal Predicate (compile-only: unnamed.InverseTrackedQueryPredicate implements it).
package com.google.firebase.database.core.utilities;

public interface Predicate<T> {
    boolean evaluate(T object);
}
