// Stand-in for the shaded Kotlin runtime's empty list (compile-only: unnamed.CollectionsKt returns INSTANCE).
package shaded.stdlib.collections;

import java.util.List;

public class EmptyReadOnlyList {
    public static final List INSTANCE = null;
}
