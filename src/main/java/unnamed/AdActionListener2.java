/*
 * Relays ad web view callbacks to the adapter it holds. a() and b() call b() and a() on the object
 * e.d(adapter) returns, b() only when that object is not null. The URL callback may report a
 * banner click, then builds and runs an action for the URL using the listener's client token.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import java.util.Map;

public class AdActionListener2 extends com.facebook.ads.internal.view.c.a_2.c {
    public final com.facebook.ads.internal.adapters.e adapter;
    public final com.facebook.ads.internal.adapters.l listener;

    public AdActionListener2(com.facebook.ads.internal.adapters.e adapter, com.facebook.ads.internal.adapters.l listener) {
        this.adapter = adapter;
        this.listener = listener;

    }

    @Override
    public void a() {
        com.facebook.ads.internal.adapters.e.d(adapter).b();

    }

    @Override
    public void a(String url, Map<String, String> headers) {
        Uri uri = Uri.parse(url);
        // Only fbad URLs whose authority c.a accepts count as clicks, and only when a listener is
        // present; the action below is built either way.
        if ("fbad".equals(uri.getScheme())
                && com.facebook.ads.internal.a.c.a(uri.getAuthority())
                && com.facebook.ads.internal.adapters.e.a(adapter) != null) {
            com.facebook.ads.internal.adapters.e.a(adapter).onBannerAdClicked(adapter);
        }

        final com.facebook.ads.internal.a.b action =
                com.facebook.ads.internal.a.c.a(
                        com.facebook.ads.internal.adapters.e.b(adapter),
                        com.facebook.ads.internal.adapters.e.c(adapter),
                        listener.getClientToken(),
                        uri,
                        headers);
        if (action != null) {
            // A failing action is logged, not rethrown.
            try {
                action.a();
            } catch (Exception e) {
                Log.e(com.facebook.ads.internal.adapters.e.a(), "Error executing action", e);
            }
        }


    }

    @Override
    public void b() {
        if (com.facebook.ads.internal.adapters.e.d(adapter) != null) {
            com.facebook.ads.internal.adapters.e.d(adapter).a();
        }

    }
}
