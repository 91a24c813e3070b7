package unnamed;

/**
 * Interface which exposes a transformation function.
 */
public interface Transformer {

    /**
     * Input and result are both Object, so callers must cast. Null handling is left to
     * implementations.
     */
    Object transform(Object input);

}
