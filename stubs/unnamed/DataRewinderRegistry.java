// Stand-in for the app's shrunk copy of Glide's DataRewinderRegistry (compile-only: unnamed.ObjectRewinderFactory creates its DefaultRewinder, private in the real library).
package unnamed;

import com.bumptech.glide.load.data.DataRewinder;

public class DataRewinderRegistry {
    public static class DefaultRewinder implements DataRewinder<Object> {
        public DefaultRewinder(Object data) {
        }

        public Object rewindAndGet() {
            return null;
        }

        public void cleanup() {
        }
    }
}
