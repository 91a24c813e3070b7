/*
 * Forwards each event passed to a(...), unchanged, to a(...) on z.a(host) under the name
 * "videoInterstitalEvent".
 */
package unnamed;

public class VideoEventListener extends com.facebook.ads.internal.view.i.b.d {

    public final com.facebook.ads.internal.view.z host;

    public VideoEventListener(com.facebook.ads.internal.view.z host) {
        this.host = host;
    }

    @Override
    public void a(com.facebook.ads.internal.view.i.b.c event) {
        com.facebook.ads.internal.view.z.a(host).a("videoInterstitalEvent", event);
    }
}
