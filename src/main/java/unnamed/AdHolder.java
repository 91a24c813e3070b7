/*
 * Subclass of a_2 that only keeps the given d instance in a final field.
 */
package unnamed;

public class AdHolder extends com.facebook.ads.internal.adapters.a_2 {
    public final com.facebook.ads.internal.c.d adHolder;

    public AdHolder(com.facebook.ads.internal.c.d adHolder) {
        this.adHolder = adHolder;
    }
}
