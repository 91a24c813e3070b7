// Stand-in for the obfuscated Kotlin runtime's initialized Lazy (compile-only: unnamed.SynchronizedLazy creates one).
package a.a;

public class a_2<T> {
    public a_2(T value) {
    }
}
