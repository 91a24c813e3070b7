// Stand-in for the app's shrunk copy of Gson's LinkedHashTreeMap with its renamed entry set and iterator (compile-only: unnamed.EntryIterator extends e).
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class LinkedHashTreeMap {
    public static class c {
        public LinkedHashTreeMap this$0;
    }

    public abstract class e implements Iterator {
        public boolean hasNext() {
            return false;
        }

        public Map.Entry a() {
            return null;
        }
    }
}
