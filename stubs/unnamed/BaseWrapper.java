// Stand-in for a library base class (compile-only: unnamed.EmptySubclass extends it).
package unnamed;

public class BaseWrapper {
}
