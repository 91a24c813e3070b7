// Stand-in for the protobuf runtime's message writer (compile-only: unnamed.MessageSchema names it).
package unnamed;

public interface MessageWriter {
}
