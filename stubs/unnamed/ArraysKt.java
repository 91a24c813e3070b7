// Stand-in for the shaded Kotlin runtime's array helpers (compile-only: unnamed.CollectionsKt calls asList).
package unnamed;

import java.util.List;

public class ArraysKt {
    public static <T> List<T> asList(T[] elements) {
        return null;
    }
}
