/*
 * On click, calls controller.a() first and then hands the HIDE constant of
 * com.facebook.ads.internal.f.b.a_2 to a() on the host view's b_3 field.
 */
package unnamed;

import android.view.View;

public class HideClickListener implements View.OnClickListener {

  public final com.facebook.ads.internal.view.a.h hostView;
  public final com.facebook.ads.internal.view.a.f controller;

  public HideClickListener(
      final com.facebook.ads.internal.view.a.h hostView,
      final com.facebook.ads.internal.view.a.f controller) {
    this.hostView = hostView;
    this.controller = controller;
  }

  @Override
  public void onClick(View v) {
    controller.a();
    hostView.b_3.a(
        com.facebook.ads.internal.f.b.a_2.HIDE);
  }
}
