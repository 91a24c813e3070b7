package unnamed;

public class PlacementRunnable implements Runnable {
    public final com.facebook.ads.internal.b.c loader;
    public final com.facebook.ads.internal.u.f response;

    public PlacementRunnable(com.facebook.ads.internal.b.c loader, com.facebook.ads.internal.u.f response) {
        this.loader = loader;
        this.response = response;
    }

    /**
     * Takes the placement from the response, rejects an invalid one and hands it to the loader.
     */
    @Override
    public void run() {
        com.facebook.ads.internal.m.c placement = response.a();
        // Both the placement and its a() value must be non-null. Otherwise the exception escapes
        // run() into the executing thread.
        if (placement == null || placement.a() == null) {
            throw new IllegalStateException("invalid placement in response");
        } 
        // The placement is handed over before i() is called.
        com.facebook.ads.internal.b.c.a(this.loader, placement);
        this.loader.i();
    }
}
