// Stand-in for a library's type adapter (compile-only: unnamed.TypeAdapterFactory returns one).
package unnamed;

public class TypeAdapter<T> {
}
