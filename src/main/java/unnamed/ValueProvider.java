package unnamed;

/**
 * Interface which exposes a provide function returning a value of type V.
 * @param <V> the type of the provided object.
 */
public interface ValueProvider<V> {
  /**
   * Called whenever a value is needed. No rule is set on caching or null results.
   */
  V provide();
}
