/*
 * Prints the throwable's own trace first. Then, if the registry returns a list, prints each
 * entry's trace prefixed by "Suppressed: ".
 */
package unnamed;

import java.io.PrintStream;
import java.util.List;

/** Prints a throwable's stack trace followed by those of its recorded suppressed throwables. */
public final class SuppressedStackTracePrinter extends StackTraceStrategy {
    public final SuppressedThrowableRegistry suppressedRegistry =
            new SuppressedThrowableRegistry();

    @Override
    public final void printStackTrace(Throwable throwable, PrintStream stream) {
        throwable.printStackTrace(stream);
        List<Throwable> suppressed = this.suppressedRegistry.getSuppressed(throwable, false);
        // A null list means nothing is recorded, so only the main trace is printed.
        if (suppressed == null) {
            return;
        }
        // Iteration holds the list's lock, so writers that lock the same list cannot change it
        // midway.
        synchronized(suppressed) {
            for (Throwable suppressedThrowable : suppressed) {
                stream.print("Suppressed: ");
                suppressedThrowable.printStackTrace(stream);
            }
        }
    }
}
