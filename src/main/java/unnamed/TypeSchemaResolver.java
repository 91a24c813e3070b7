package unnamed;

/**
 * getSchema's result for an unsupported type is not defined here, so check isSupported first.
 */
public interface TypeSchemaResolver {

    /**
     * Whether this resolver supports the given type.
     *
     * @param type Type to be checked for
     * @return true if supported, otherwise false
     */
    boolean isSupported(final Class<?> type);

    /**
     * Return a schema object for the given type.
     *
     * @param type Type to be checked for
     * @return A schema for the given type
     */
    TypeSchema getSchema(final Class<?> type);
}
