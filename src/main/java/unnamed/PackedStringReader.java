package unnamed;

public final class PackedStringReader {

    public final String string;
    public int position;

    public PackedStringReader(String string) {
        this.string = string;
        this.position = 0;
    }

    /** Checks if there are more chars left to read. */
    public final boolean hasMore() {
        return position < string.length();
    }

    /**
     * Reads the next value. Chars from '\ud800' up carry 13 bits each and continue the value
     * until a char below '\ud800' ends it.
     */
    public final int readCodePoint() {
        // position advances on every char read, and reading past the end throws
        // StringIndexOutOfBoundsException.
        char c1 = string.charAt(position++);
        if (c1 < '\ud800') {
            return c1;
        }
        int result = c1 & 0x1fff;
        // Each continuation char adds 13 more bits above the earlier ones, and the ending char
        // supplies the top bits unmasked. For chars 0xe005 then 0x0002, the value is 5 | 2 << 13 =
        // 16389.
        for (int i = 13; true; i += 13) {
            char c2 = string.charAt(position++);
            if (c2 < '\ud800') {
                result |= c2 << i;
                return result;
            }
            result |= (c2 & 0x1fff) << i;
        }
    }
}
