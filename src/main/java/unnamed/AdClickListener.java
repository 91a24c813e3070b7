/*
 * Handles a click on an ad view by parsing the URL that a_2.a returns into a Uri, posting that Uri
 * on the view's event bus, and then asking com.facebook.ads.internal.a.c for an action built from
 * the context, config, action URL, Uri and a touch map. Any exception is logged and not rethrown,
 * so a bad URL or missing activity never escapes the click.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.facebook.ads.internal.s.c;
import com.facebook.ads.internal.view.e.a_2;

import java.util.HashMap;
import java.util.Map;

public class AdClickListener implements View.OnClickListener {
    public final a_2 adView;
    public final c adConfig;
    public final String actionUrl;

    public AdClickListener(a_2 adView, c adConfig, String actionUrl) {
        this.adView = adView;
        this.adConfig = adConfig;
        this.actionUrl = actionUrl;
    }

    @Override
    public void onClick(View view) {
        try {
            Uri uri = Uri.parse(a_2.a(adView));
            a_2.b(adView).getEventBus().a(new com.facebook.ads.internal.view.i.b.b(uri));
            Map<String, String> map = new HashMap<>();
            // The map has a single "touch" entry, the string form of a_2.c(adView).e().
            map.put("touch", com.facebook.ads.internal.w.b.k.a(a_2.c(adView).e()));
            com.facebook.ads.internal.a.b action = com.facebook.ads.internal.a.c.a(this.adView.getContext(), this.adConfig, this.actionUrl, uri, map);
            // The factory may return null, and then the click ends after the event has been
            // posted.
            if (action != null) {
                action.a();
            }
        } catch (ActivityNotFoundException e) {
            Log.e(String.valueOf(a_2.class), "Error while opening " + a_2.a(adView), e);
        } catch (Exception e) {
            Log.e(String.valueOf(a_2.class), "Error executing action", e);
        }
    }
}
