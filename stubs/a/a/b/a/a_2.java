// Stand-in for the obfuscated Kotlin runtime's Function0 (compile-only: unnamed.SynchronizedLazy calls it).
package a.a.b.a;

public interface a_2<R> {
    R a();
}
