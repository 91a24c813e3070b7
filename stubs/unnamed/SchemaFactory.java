// Stand-in for the protobuf runtime's schema factory (compile-only: unnamed.SchemaRegistry calls getAdapter).
package unnamed;

public interface SchemaFactory {
    <T> Schema<T> getAdapter(Class<T> messageType);
}
