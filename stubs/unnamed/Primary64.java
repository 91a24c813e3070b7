// Stand-in for a library's primary FieldWriter (compile-only: unnamed.FieldWriter creates one).
package unnamed;

public class Primary64 extends FieldWriter {
    public Primary64(FieldWriterMarker marker) {
        super(marker);
    }

    @Override
    public <L> void putObject(Object target, Object value, long offset) {
    }

    @Override
    public void putLong(Object target, long offset) {
    }
}
