/*
 * Callback whose a() works in two steps on the owner. It may first call a() on the owner's b()
 * object, then it calls b() on the object held by the owner's c() reference, if that reference
 * still holds one.
 */
package unnamed;

public class CallbackAdapter extends com.facebook.ads.internal.x.a_2.a_3 {

    public final com.facebook.ads.internal.view.c.a_2 owner;

    public CallbackAdapter(com.facebook.ads.internal.view.c.a_2 owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        // The first call is skipped only when a(owner) is false and b(owner).b() is true.
        if (com.facebook.ads.internal.view.c.a_2.a(this.owner) || !com.facebook.ads.internal.view.c.a_2.b(this.owner).b()) {
            com.facebook.ads.internal.view.c.a_2.b(this.owner).a();
        }
        if (com.facebook.ads.internal.view.c.a_2.c(this.owner).get() != null) {
            ((com.facebook.ads.internal.view.c.a_2.b) com.facebook.ads.internal.view.c.a_2.c(this.owner).get()).b();
        }
    }
}
