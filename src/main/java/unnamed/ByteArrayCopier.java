/*
 * Copies `to` bytes, starting at `from`, into a new array, so the third argument acts as a length.
 */
package unnamed;

public final class ByteArrayCopier implements ByteRangeCopier {


    @Override
    public final byte[] copyRange(byte[] original, int from, int to) {
        byte[] range = new byte[to];
        System.arraycopy(original, from, range, 0, to);
        return range;
    }
}
