/*
 * Deferred delivery of a search failure: when run, it calls the callback's onError with the query
 * and extras captured at construction, on whatever thread runs it.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

public class SearchErrorRunnable implements Runnable {
    public final MediaBrowserCompat.f browser;
    public final MediaBrowserCompat.SearchCallback callback;
    public final String query;
    public final Bundle extras;

    public SearchErrorRunnable(MediaBrowserCompat.f browser, MediaBrowserCompat.SearchCallback searchCallback, String query, Bundle extras) {
        this.browser = browser;
        callback = searchCallback;
        this.query = query;
        this.extras = extras;
    }

    @Override
    public void run() {
        callback.onError(query,extras);
    }
}
