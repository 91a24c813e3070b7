// Stand-in for the shaded Kotlin runtime's suppressed-throwable record (compile-only: unnamed.SuppressedStackTracePrinter queries it).
package unnamed;

import java.util.List;

public class SuppressedThrowableRegistry {
    public List<Throwable> getSuppressed(Throwable throwable, boolean create) {
        return null;
    }
}
