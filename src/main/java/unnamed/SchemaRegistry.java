package unnamed;

import com.google.android.gms.internal.firebase_auth.zzib;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Registry that caches {@link Schema} instances by message type.
 */
public final class SchemaRegistry {

  public static final SchemaRegistry INSTANCE = new SchemaRegistry();

  /**
   * Returns the singleton instance of the {@link SchemaRegistry}.
   */
  public static SchemaRegistry getInstance() {
    return INSTANCE;
  }

  public final SchemaFactory schemaFactory = new DefaultSchemaFactory();

  public final ConcurrentMap<Class<?>, Schema<?>> schemaCache =
          new ConcurrentHashMap<>();

  /**
   * Returns the schema for the given message type using the global registry.
   */
  @SuppressWarnings("unchecked")
  public final <T> Schema<T> schemaForType(Class<T> messageType) {
    zzib.a(messageType, "messageType");
    // A cache miss builds a new schema. If another thread stored one first, putIfAbsent returns
    // that one and it is used, leaving one shared schema per type.
    Schema<T> schema = (Schema<T>) schemaCache.get(messageType);
    if (schema == null) {
      schema = schemaFactory.getAdapter(messageType);
      zzib.a(messageType, "messageType");
      zzib.a(schema, "schema");
      // Keep the first registration for consistency.
      Schema<T> existing = (Schema<T>) schemaCache.putIfAbsent(messageType, schema);
      if (existing != null) {
        schema = existing;
      }
    }
    return schema;
  }

  /**
   * Returns the schema for the given message type using the global registry.
   */
  public final <T> Schema<T> schemaForInstance(T instance) {
    // Uses the runtime class, so a subclass instance gets its own schema. A null instance throws
    // NullPointerException.
    return schemaForType((Class<T>) instance.getClass());
  }
}
