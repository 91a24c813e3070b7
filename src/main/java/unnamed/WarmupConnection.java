package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

/**
 * A {@link CustomTabsServiceConnection} that warms up the custom tabs service and then unbinds.
 */
public final class WarmupConnection extends CustomTabsServiceConnection {
    /**
     * A reference to the context.
     */
    public final Context context;

    public WarmupConnection(Context context) {
        this.context = context;
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        // Zero passes no flags. The connection unbinds itself right after requesting warm-up, so
        // it lives only long enough to start the service.
        client.warmup(0);
        context.unbindService(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
