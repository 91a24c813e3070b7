// Stand-in for the protobuf runtime's message reader (compile-only: unnamed.MessageSchema names it).
package unnamed;

public interface MessageReader {
}
