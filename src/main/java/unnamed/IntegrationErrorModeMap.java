/*
 * Holds a lookup table indexed by IntegrationErrorMode ordinal that gives 1 for crash-debug mode,
 * 2 for callback mode and 0 for any other constant, so a switch can branch on the mode.
 */
package unnamed;

import com.facebook.ads.AdSettings;

/**
 * Switch table mapping {@link AdSettings.IntegrationErrorMode} ordinals to case numbers.
 */
public class IntegrationErrorModeMap {

    public static final int[] $SwitchMap$com$facebook$ads$AdSettings$IntegrationErrorMode = new int[AdSettings.IntegrationErrorMode.values().length];

    static {
        // Each entry is set in its own try, so a constant missing from the loaded SDK
        // (NoSuchFieldError) leaves only that entry at 0.
        try {
            $SwitchMap$com$facebook$ads$AdSettings$IntegrationErrorMode[AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$facebook$ads$AdSettings$IntegrationErrorMode[AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
