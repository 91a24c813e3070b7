// Stand-in for the Firebase Realtime Database's DatabaseError. The in-memory database refuses
// no read, so no listener is ever cancelled with one.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
