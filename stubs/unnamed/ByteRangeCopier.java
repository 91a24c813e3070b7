// Stand-in for a library's array-copy interface (compile-only: unnamed.ByteArrayCopier implements it).
package unnamed;

public interface ByteRangeCopier {
    byte[] copyRange(byte[] original, int from, int to);
}
