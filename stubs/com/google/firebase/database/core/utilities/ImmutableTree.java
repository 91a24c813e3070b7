// Stand-in for the Firebase Database client's internal ImmutableTree (compile-only: unnamed.TreeEntryCollector implements ImmutableTree.TreeVisitor).
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.Path;

public class ImmutableTree<T> {
    public interface TreeVisitor<T, R> {
        R onNodeValue(Path path, T value, R accum);
    }
}
