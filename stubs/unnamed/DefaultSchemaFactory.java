// Stand-in for the protobuf runtime's default schema factory (compile-only: unnamed.SchemaRegistry builds one).
package unnamed;

public class DefaultSchemaFactory implements SchemaFactory {
    public <T> Schema<T> getAdapter(Class<T> messageType) { return null; }
}
