/*
 * Relays each callback from an ad adapter to the controller's c_3 member, mostly as one call with
 * no further logic.
 */
package unnamed;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.adapters.s;
import com.facebook.ads.internal.adapters.t;
import com.facebook.ads.internal.protocol.AdErrorType;

public class AdListenerAdapter implements t {
    public final com.facebook.ads.internal.b.h adController;

    public AdListenerAdapter(com.facebook.ads.internal.b.h h) {
        this.adController = h;
    }

    @Override
    public void a() {
        adController.c_3.h();
    }

    @Override
    public void a(s ad) {
        // The ad is stored in the controller's f field before c_3 is told, so code reacting to
        // that call can already read it.
        this.adController.f = ad;
        this.adController.c_3.a(ad);
    }

    @Override
    public void a(s ad, AdError adError) {
        // The incoming AdError is not forwarded: c_3 always receives a new INTERNAL_ERROR with a
        // null second argument, and only then does the controller receive the ad and run i().
        adController.c_3.a(new com.facebook.ads.internal.protocol.a_2(AdErrorType.INTERNAL_ERROR, null));
        adController.a(ad);
        adController.i();
    }

    @Override
    public void b() {
        adController.c_3.k();
    }

    @Override
    public void b(s ad) {
        this.adController.c_3.a();
    }

    @Override
    public void c(s ad) {
        this.adController.c_3.b();
    }

    @Override
    public void d(s ad) {
        this.adController.c_3.g();
    }

    @Override
    public void e(s ad) {
        this.adController.c_3.i();
    }

    @Override
    public void f(s ad) {
        this.adController.c_3.j();
    }
}
