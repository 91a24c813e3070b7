/*
 * Load callback that, once both a loaded adapter and a listener are present, sets the inherited
 * flag d, rewrites and passes each entry of the loader to k.a, then hands the loaded adapter to
 * the listener.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdapterLoadCallback extends com.facebook.ads.internal.adapters.k.b
{
    public final com.facebook.ads.internal.adapters.k adapter;
    public final com.facebook.ads.internal.adapters.b.f loader;

    public AdapterLoadCallback(com.facebook.ads.internal.adapters.k adapter, com.facebook.ads.internal.adapters.k target,
            com.facebook.ads.internal.adapters.t listener, com.facebook.ads.internal.h.b helper,
            AtomicBoolean loadedFlag, boolean enabled, com.facebook.ads.internal.adapters.b.f loader)
    {
        // The last super argument is always null here; adapter and loader are kept for this
        // class's own use.
        super(target, listener, helper, loadedFlag, enabled, null);
        this.adapter = adapter;
        this.loader = loader;
    }

    @Override
    public void a(boolean transform, @Nullable com.facebook.ads.internal.adapters.k loadedAdapter,
            @Nullable com.facebook.ads.internal.adapters.t listener)
    {
        // If either argument is null the call does nothing: d keeps its value and no listener is
        // told.
        if (loadedAdapter != null && listener != null)
        {
            d.set(true);
            for (com.facebook.ads.internal.adapters.b.q entry : loader.j())
            {
                // With transform true each entry gets c.c applied to entry.j().a(); with false it
                // gets that value unchanged.
                entry.c(transform ? c.c(entry.j().a()) : entry.j().a());
                com.facebook.ads.internal.adapters.k.a(entry, false);
            }
            listener.a(loadedAdapter);
        }
    }
}
