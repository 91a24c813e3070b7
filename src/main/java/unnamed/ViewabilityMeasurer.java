/*
 * Passes its four numeric and flag values to the base class. Whenever a() gets a true second flag,
 * it calls e() on the handler's c_2.b object with two handler values, one of them tagged MRC.
 */
package unnamed;

import com.facebook.ads.internal.view.i.c_2;

public class ViewabilityMeasurer extends com.facebook.ads.internal.d.b {
    public final c_2 sessionHandler;

    public ViewabilityMeasurer(c_2 c, double d, double d2, double d3, boolean z) {
        super(d, d2, d3, z);
        this.sessionHandler = c;
    }

    @Override // com.facebook.ads.internal.d.b
    public void a(boolean z, boolean z2, com.facebook.ads.internal.d.c state) {
        if (z2) {
            c_2.b(this.sessionHandler).e(c_2.a(this.sessionHandler), c_2.a(this.sessionHandler, c_2.b.MRC));
        }
    }
}
