// Stand-in for the Firebase Realtime Database's DatabaseException: thrown for an invalid key or
// a value that does not convert to the class asked for.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
