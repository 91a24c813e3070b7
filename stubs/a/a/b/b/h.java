// Stand-in for the obfuscated Kotlin runtime's Intrinsics (compile-only: unnamed.SynchronizedLazy calls its checks).
package a.a.b.b;

public class h {
    public static void a() {
    }

    public static void b(Object value, String name) {
    }
}
