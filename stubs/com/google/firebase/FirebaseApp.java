// Stand-in for Firebase's FirebaseApp: keeps the application context the other Firebase
// stand-ins need (Storage keeps its files under it).
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp app;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** A new application (each Robolectric test has its own) replaces the one kept before. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context c = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app == null || app.context != c) app = new FirebaseApp(c);
        return app;
    }

    public static synchronized FirebaseApp getInstance() {
        if (app == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Call FirebaseApp.initializeApp(Context) first.");
        return app;
    }

    public Context getApplicationContext() {
        return context;
    }
}
