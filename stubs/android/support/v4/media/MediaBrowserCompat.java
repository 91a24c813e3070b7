// Stand-in for the support media library's MediaBrowserCompat (compile-only: unnamed.MediaItemCreator and SearchErrorRunnable use it).
package android.support.v4.media;

import android.os.Bundle;
import android.os.Parcel;

public class MediaBrowserCompat {
    public static class MediaItem {
        public MediaItem(Parcel in) {
        }
    }

    public abstract static class SearchCallback {
        public void onError(String query, Bundle extras) {
        }
    }

    public static class f {
    }
}
