// Stand-in for the app's shrunk copy of Gson's LinkedHashTreeMap (compile-only: unnamed.EntryIterator extends its LinkedTreeMapIterator; the real EntrySet and LinkedTreeMapIterator are not public).
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class LinkedHashTreeMap {
    public static class EntrySet {
        public LinkedHashTreeMap this$0;
    }

    public abstract class LinkedTreeMapIterator implements Iterator {
        public boolean hasNext() {
            return false;
        }

        public Map.Entry nextNode() {
            return null;
        }
    }
}
