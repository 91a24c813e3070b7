/*
 * Initializes Firebase at startup and publishes the Application as a static instance, through
 * which callers reach one lazily created Volley request queue. getInstance returns null until
 * onCreate has run.
 */
package com.ixvevia.locate;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.FirebaseApp;

public class MyApp extends Application {
    public RequestQueue requestQueue;
    public static MyApp mInstance;

    public static synchronized MyApp getInstance() {
        return mInstance;}

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // The tag groups requests, so they can later be cancelled together with cancelAll(tag).
        req.setTag(tag);
        getRequestQueue().add(req);
    }

    public RequestQueue getRequestQueue() {
        // Built on first use with the application context, so the queue is not tied to any
        // Activity.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(getApplicationContext());
        mInstance = this;

    }
}
