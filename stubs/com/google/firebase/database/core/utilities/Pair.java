// Stand-in for the Firebase Database client's internal Pair (compile-only: unnamed.SetValueRunnable reads getSecond()).
package com.google.firebase.database.core.utilities;

public class Pair<T, U> {
    public U getSecond() { return null; }
}
