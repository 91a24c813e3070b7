package unnamed;

import com.google.gson.TypeAdapter;

/**
 * A factory for {@link TypeAdapter} instances.
 */
public interface TypeAdapterFactory {

    /**
     * Returns the {@link TypeAdapter} for the type represented by {@code clazz}.
     */
    <T> TypeAdapter<T> getAdapter(Class<T> clazz);
}
