// Stand-in for Firebase Storage's FirebaseStorage: keeps uploads on the device, as files under
// the app's files dir (storage/<path>).
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    /** Where the object at path is kept; needs FirebaseApp.initializeApp to have run. */
    static File file(String path) {
        return new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "storage/" + path);
    }
}
