// Stand-in for a library's fallback FieldWriter (compile-only: unnamed.FieldWriter creates one).
package unnamed;

public class Fallback64 extends FieldWriter {
    public Fallback64(FieldWriterMarker marker) {
        super(marker);
    }

    @Override
    public <L> void putObject(Object target, Object value, long offset) {
    }

    @Override
    public void putLong(Object target, long offset) {
    }
}
