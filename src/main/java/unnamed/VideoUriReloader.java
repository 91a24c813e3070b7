/*
 * Both callbacks, a() and b(), set the same video URI, taken from f.b(adapter), on adapter.b.
 */
package unnamed;

import com.facebook.ads.internal.adapters.f;

public class VideoUriReloader implements com.facebook.ads.internal.h.a_2 {
    public final f adapter;

    public VideoUriReloader(f adapter) {

        this.adapter=adapter;
    }

    @Override
    public void a() {
        adapter.b.setVideoURI(f.b(adapter));
    }

    @Override
    public void b() {
        adapter.b.setVideoURI(f.b(adapter));
    }
}
