/*
 * Iterates a LinkedHashTreeMap entry set, with next() returning the next node of the inherited
 * traversal.
 */
package unnamed;

import unnamed.LinkedHashTreeMap;

import java.util.Map;

public class EntryIterator extends LinkedHashTreeMap.LinkedTreeMapIterator {

    public final LinkedHashTreeMap.EntrySet entrySet;

    public EntryIterator(LinkedHashTreeMap.EntrySet outer) {
        // The qualified super call binds the inherited inner iterator to the map that owns this
        // entry set.
        outer.this$0.super();
        entrySet = outer;
    }

    @Override
    public Map.Entry next() {
        return nextNode();
    }
}
