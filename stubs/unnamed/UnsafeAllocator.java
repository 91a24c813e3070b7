// Stand-in for the app's shrunk copy of Gson's UnsafeAllocator, whose assertInstantiable unnamed.MethodAllocator calls (package-private in the real library; compile-only).
package unnamed;

public abstract class UnsafeAllocator extends com.google.gson.internal.UnsafeAllocator {
    public static void assertInstantiable(Class<?> c) {
    }
}
