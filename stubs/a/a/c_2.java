// Stand-in for the obfuscated Kotlin runtime's Lazy (compile-only: unnamed.SynchronizedLazy implements it).
package a.a;

public interface c_2<T> {
    T a();
}
