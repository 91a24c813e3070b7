/*
 * A Runnable that, when run, calls the static DashMediaSource.a on the source it holds.
 */
package unnamed;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

public class DashManifestRefresher implements Runnable {
    public final DashMediaSource source;

    public DashManifestRefresher(DashMediaSource source) {
        this.source = source;
    }

    @Override
    public void run() {
        DashMediaSource.a(source);
    }
}
