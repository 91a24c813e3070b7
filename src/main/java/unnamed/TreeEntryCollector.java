/*
 * Visitor that adds each visited path and its value to the caller's list as immutable entries, in
 * visit order.
 */
package unnamed;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.utilities.ImmutableTree;

import java.util.AbstractMap;
import java.util.List;

public class TreeEntryCollector implements ImmutableTree.TreeVisitor<Object, Void> {
    public final ImmutableTree tree;
    public final List entries;

    public TreeEntryCollector(ImmutableTree immutableTree, List list) {
        this.tree = immutableTree;
        this.entries = list;
    }

    @Override
    public Void onNodeValue(Path path, Object value, Void accum) {
        entries.add(new AbstractMap.SimpleImmutableEntry(path, value));
        // Returns null because the Void accumulator carries nothing; results go only into entries.
        return null;
    }
}
