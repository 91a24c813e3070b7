// Stand-in for the protobuf runtime's message schema (compile-only: unnamed.SchemaRegistry caches them).
package unnamed;

public interface Schema<T> {
}
