/*
 * Callback that forwards the no-argument a() to the static
 * com.facebook.ads.internal.view.f.b.a(view) and ignores a(int).
 */
package unnamed;

public class AdViewListener implements com.facebook.ads.internal.w.b.e.a_2 {

  public final com.facebook.ads.internal.view.f.b view;

  public AdViewListener(com.facebook.ads.internal.view.f.b adView) {
    this.view = adView;
  }

  @Override
  public void a() {
    com.facebook.ads.internal.view.f.b.a(view);
  }

  @Override
  public void a(int visibility) {
  }
}
