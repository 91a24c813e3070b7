// Stand-in for the Kotlin runtime's empty list (compile-only: unnamed.CollectionsKt returns INSTANCE).
package kotlin.collections;

import java.util.List;

public class EmptyList {
    public static final List INSTANCE = null;
}
