/*
 * Comparator that orders Comparable values by calling compareTo on the first argument with the
 * second.
 */
package unnamed;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator<Comparable> {
    @Override
    public int compare(Comparable comparable, Comparable comparable2) {
        return comparable.compareTo(comparable2);
    }
}
