// Stand-in for the shaded Kotlin runtime's list helpers (compile-only: unnamed.CollectionsKt extends it).
package unnamed;

import java.util.List;

public class ListsKtBase {
    public static <T> List<T> listOf(T element) {
        return null;
    }
}
