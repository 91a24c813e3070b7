// Stand-in for the Firebase Database client's internal Node (compile-only: unnamed.SetValueRunnable passes one to Repo).
package com.google.firebase.database.snapshot;

public interface Node {
}
