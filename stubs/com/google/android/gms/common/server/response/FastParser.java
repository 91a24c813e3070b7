// Stand-in for Play services' FastParser (compile-only: unnamed.FastParserDelegate implements FastParser.a_2 and calls FastParser.a).
package com.google.android.gms.common.server.response;

import java.io.BufferedReader;
import java.io.IOException;

public class FastParser {
    public static class ParseException extends Exception {}
    public interface a_2 {
        Object a(FastParser parser, BufferedReader reader) throws ParseException, IOException;
    }
    public static Object a(FastParser parser, BufferedReader reader, boolean flag) throws ParseException, IOException { return null; }
}
