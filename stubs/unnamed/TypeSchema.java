// Stand-in for a library's type schema (compile-only: unnamed.TypeSchemaResolver returns one).
package unnamed;

public class TypeSchema {
}
