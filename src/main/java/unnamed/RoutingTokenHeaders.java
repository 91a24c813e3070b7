/*
 * Supplies extra request headers. The map holds a routing token built from the context unless
 * g.b.c_3 is set, in which case it is empty.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class RoutingTokenHeaders implements com.facebook.ads.internal.v.a.a_2.a_3 {
    public final Context context;

    public RoutingTokenHeaders(Context context) {
        this.context = context;
    }

    @Override
    public Map<String, String> a() {
        Map<String, String> headers = new HashMap<>();
        if (!com.facebook.ads.internal.g.b.c_3) {
            headers.put("X-FB-Pool-Routing-Token", new com.facebook.ads.internal.n.d(this.context, true).a());
        }

        return headers;
    }
}
