// Stand-in for the Firebase Database client's OnDisconnect (compile-only: unnamed.SetValueRunnable
// reads its path and repo; the app itself never calls it).
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

public class OnDisconnect {
    public static Path a(OnDisconnect onDisconnect) {
        return null;
    }

    public static Repo b(OnDisconnect onDisconnect) {
        return null;
    }
}
