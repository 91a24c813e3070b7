/*
 * Filled once when the class loads, indexed by each constant's ordinal.
 */
package unnamed;

// Maps player states to the case numbers used by switch statements over them
public class PlayerStateSwitchMap {
    /**
     * Sized to the enum's constant count; ordinals not set below stay 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$facebook$ads$internal$view$i$d$d = new int[com.facebook.ads.internal.view.i.d.d.values().length];

    static {
        // Each assignment has its own NoSuchFieldError catch, so if a constant is absent at run
        // time only its entry stays 0 and the others are still set.
        try {
            $SwitchMap$com$facebook$ads$internal$view$i$d$d[com.facebook.ads.internal.view.i.d.d.PREPARED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$ads$internal$view$i$d$d[com.facebook.ads.internal.view.i.d.d.IDLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$ads$internal$view$i$d$d[com.facebook.ads.internal.view.i.d.d.PAUSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$ads$internal$view$i$d$d[com.facebook.ads.internal.view.i.d.d.PLAYBACK_COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$facebook$ads$internal$view$i$d$d[com.facebook.ads.internal.view.i.d.d.STARTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
