// Stand-in for the app's shrunk copy of Glide's DataRewinderRegistry with its renamed default rewinder (compile-only: unnamed.ObjectRewinderFactory creates a_2).
package unnamed;

import com.bumptech.glide.load.data.DataRewinder;

public class DataRewinderRegistry {
    public static class a_2 implements DataRewinder<Object> {
        public a_2(Object data) {
        }

        public Object rewindAndGet() {
            return null;
        }

        public void cleanup() {
        }
    }
}
