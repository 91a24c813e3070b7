package unnamed;

import unnamed.UnsafeAllocator;

import java.lang.reflect.Method;

/**
 * An {@link UnsafeAllocator} that creates instances by reflectively invoking a static method
 * with the class to instantiate and an extra int argument.
 */
public final class MethodAllocator extends UnsafeAllocator {
    /**
     * Static method invoked to allocate instances.
     */
    public final Method method;


    /**
     * Extra argument passed to the method.
     */
    public final int constructorId;

    public MethodAllocator(Method method, int constructorId) {
        this.method = method;
        this.constructorId = constructorId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T newInstance(Class<T> origClass) throws Exception {
        // Rejects interfaces and abstract classes before any reflective call.
        UnsafeAllocator.assertInstantiable(origClass);
        // The method is static, so the receiver is null. Arguments go in the order class, then
        // constructorId, and exceptions propagate.
        return (T) method.invoke(null, origClass, constructorId);
    }
}
