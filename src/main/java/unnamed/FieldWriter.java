package unnamed;

public abstract class FieldWriter {
  // Shared instances returned by getPrimary() and getFallback()
  public static final FieldWriter PRIMARY = new Primary64(null);
  public static final FieldWriter FALLBACK = new Fallback64(null);

  public FieldWriter() {}

  public FieldWriter(FieldWriterMarker marker) {
    this();
  }

  public abstract <L> void putObject(Object target, Object value, long offset);
  public abstract void putLong(Object target, long offset);

  /**
   * Returns the shared primary writer.
   * @return the writer
   */
  public static FieldWriter getPrimary() {
    return PRIMARY;
  }

  /**
   * Returns the shared fallback writer.
   * @return the writer
   */
  public static FieldWriter getFallback() {
    return FALLBACK;
  }
}
