/*
 * Gson ObjectConstructor that returns a new, empty, raw ArrayDeque each time construct() is
 * called.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayDeque;

public class DequeConstructor implements ObjectConstructor {

    public final ConstructorConstructor constructorConstructor;

    public DequeConstructor(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public final Object construct() {
        // Because each call makes a new instance, separately built results never share one
        // collection.
        return new ArrayDeque();
    }
}
