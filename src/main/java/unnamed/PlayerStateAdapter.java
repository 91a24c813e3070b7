/*
 * Event subscriber that, for each event passed to a, calls the static d.a(player, 1, 0) and
 * ignores the event itself.
 */
package unnamed;

public class PlayerStateAdapter extends com.facebook.ads.internal.view.i.b.j {

  public final com.facebook.ads.internal.view.i.c.d player;

  public PlayerStateAdapter(com.facebook.ads.internal.view.i.c.d player) {
    this.player = player;
  }

  @Override
  public void a(com.facebook.ads.internal.view.i.b.i event) {
    com.facebook.ads.internal.view.i.c.d.a(player, 1, 0);
  }
}
