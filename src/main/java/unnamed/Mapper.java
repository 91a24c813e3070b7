package unnamed;

/**
 * Interface which exposes a mapping function.
 */
public interface Mapper {

    /**
     * Input and result are both Object, so callers cast. Null handling is up to implementations.
     */
    Object map(Object input);

}
