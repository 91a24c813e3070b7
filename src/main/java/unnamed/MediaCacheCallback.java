/*
 * Callback with two outcomes. a() stores the adapter in owner.a; then, if e.a(owner) exists, it
 * calls that object's a() when e.c is d.ALL and e.d is false, and its b() when autoPlay is set.
 * b() calls c() on any stored adapter, clears owner.a and reports CACHE_FAILURE_ERROR with a
 * message.
 */
package unnamed;

import com.facebook.ads.internal.protocol.AdErrorType;
import com.facebook.ads.internal.t.d;
import com.facebook.ads.internal.t.e;

public class MediaCacheCallback implements com.facebook.ads.internal.h.a_2 {
    public final e owner;
    public final com.facebook.ads.internal.adapters.i adapter;
    public final boolean autoPlay;

    public MediaCacheCallback(e owner, com.facebook.ads.internal.adapters.i adapter, boolean autoPlay) {
        this.owner = owner;
        this.adapter = adapter;
        this.autoPlay = autoPlay;
    }

    @Override
    public void a() {
        this.owner.a = this.adapter;
        if (e.a(this.owner) != null) {
            if (e.c(this.owner).equals(d.ALL) && !e.d(this.owner)) {
                e.a(this.owner).a();
            }
            if (this.autoPlay) {
                e.a(this.owner).b();
            }
        }
    }

    @Override
    public void b() {
        com.facebook.ads.internal.adapters.i cachedAdapter = this.owner.a;
        if (cachedAdapter != null) {
            cachedAdapter.c();
            // owner.a is cleared after c() so that a later b() does not call c() on the same
            // adapter again.
            this.owner.a = null;
        }
        if (e.a(this.owner) != null) {
            e.a(this.owner).a(com.facebook.ads.internal.protocol.a_2.a(AdErrorType.CACHE_FAILURE_ERROR, "Failed to download a media."));
        }
    }
}
