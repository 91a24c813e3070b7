// Stand-in for the shaded Kotlin runtime's stack-trace printing base (compile-only: unnamed.SuppressedStackTracePrinter extends it).
package unnamed;

import java.io.PrintStream;

public abstract class StackTraceStrategy {
    public abstract void printStackTrace(Throwable throwable, PrintStream stream);
}
