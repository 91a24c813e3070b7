// Stand-in for Firebase Analytics' FirebaseAnalytics: takes the calls the screens make and
// records nothing anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    /**
     * Empty bodies: nothing is logged or sent, unlike Firebase Analytics, which records the event.
     */
    public void logEvent(String name, Bundle params) {}

    public void setUserId(String id) {}

    public void setUserProperty(String name, String value) {}

    public void setAnalyticsCollectionEnabled(boolean enabled) {}

    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
    }

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
    }
}
