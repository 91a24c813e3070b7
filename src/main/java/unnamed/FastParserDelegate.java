/*
 * Implements FastParser.a_2 by forwarding the parser and reader to the static FastParser.a, always
 * with false as the third argument.
 */
package unnamed;

import com.google.android.gms.common.server.response.FastParser;

import java.io.BufferedReader;
import java.io.IOException;

public final class FastParserDelegate implements FastParser.a_2 {

    @Override
    public final Object a(FastParser fastParser, BufferedReader bufferedReader) throws FastParser.ParseException, IOException {
        return FastParser.a(fastParser, bufferedReader, false);
    }
}
