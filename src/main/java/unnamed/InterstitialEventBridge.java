/*
 * Subclass of j whose a(i) override forwards each received event to z.a(host) under the name
 * "videoInterstitalEvent".
 */
package unnamed;

import com.facebook.ads.internal.view.i.b.i;
import com.facebook.ads.internal.view.i.b.j;
import com.facebook.ads.internal.view.z;

public class InterstitialEventBridge extends j {
    public final z host;

    public InterstitialEventBridge(z host) {
        this.host = host;
    }

    @Override
    public void a(i event) {
        z.a(this.host).a("videoInterstitalEvent", event);
    }
}
