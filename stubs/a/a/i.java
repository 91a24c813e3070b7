// Stand-in for the obfuscated Kotlin runtime's uninitialized-value marker (compile-only: unnamed.SynchronizedLazy compares with it).
package a.a;

public class i {
    public static final Object a = new Object();
}
