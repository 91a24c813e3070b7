// Stand-in for a library's constructor marker (compile-only: unnamed.FieldWriter takes one).
package unnamed;

public class FieldWriterMarker {
}
