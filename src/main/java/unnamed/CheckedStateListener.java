/*
 * On every event passed to a(...), calls setChecked(true) on the object returned by l.a(checkBox);
 * the event itself is not read.
 */
package unnamed;

public class CheckedStateListener extends com.facebook.ads.internal.view.i.b.d {

    public final com.facebook.ads.internal.view.i.c.l checkBox;

    public CheckedStateListener(com.facebook.ads.internal.view.i.c.l checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void a(com.facebook.ads.internal.view.i.b.c event) {
        com.facebook.ads.internal.view.i.c.l.a(checkBox).setChecked(true);
    }
}
