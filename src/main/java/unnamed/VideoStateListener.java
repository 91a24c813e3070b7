/*
 * For each video event, calls set(true) on what n.e returns for the view. If an audience network
 * listener is present, it then forwards the event under the name "videoInterstitalEvent".
 */
package unnamed;

public class VideoStateListener extends com.facebook.ads.internal.view.i.b.d {
    public final com.facebook.ads.internal.view.n view;

    public VideoStateListener(com.facebook.ads.internal.view.n view) {
        super();
        this.view = view;
    }

    @Override
    public void a(com.facebook.ads.internal.view.i.b.c event) {
        com.facebook.ads.internal.view.n.e(this.view).set(true);
        if (this.view.getAudienceNetworkListener() != null) {
            this.view.getAudienceNetworkListener().a("videoInterstitalEvent", event);
        }
    }
}
