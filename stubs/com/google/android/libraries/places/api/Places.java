// Stand-in for the Places SDK's Places (initialisation only; the autocomplete stand-in looks places up with Android's Geocoder).
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    public static boolean initialized;

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
