/*
 * Handles o events, the type a() returns. Until the flag from i.a is set, each event shows a label
 * and the remaining seconds via i.f. Once none remain, it shows i.g's text and sets that flag, so
 * later events change nothing.
 */
package unnamed;

import com.facebook.ads.internal.o.f;
import com.facebook.ads.internal.view.i.b.o;
import com.facebook.ads.internal.view.i.c.i;

public class CountdownEventListener extends f<o> {
    public final i owner;

    public CountdownEventListener(i owner) {
        this.owner=owner;
    }

    @Override
    public Class<o> a() {
        return o.class;
    }

    @Override
    public void a(o event) {
        if (!i.a(owner).get() && i.b(owner)!= null) {
            // Example: i.c of 5 and a position of 2300 ms give 2300 / 1000 = 2 by integer
            // division, so 3 seconds remain.
            int secondsLeft = i.c(owner) - i.d(owner).getCurrentPositionInMillis() / 1000;
            if (secondsLeft > 0) {
                i.f(owner).setText(i.e(owner) + " " + secondsLeft);
            } else {
                i.f(owner).setText(i.g(owner));
                i.a(owner).set(true);
            }
        }

    }
}
