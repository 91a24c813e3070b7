// Stand-in for Firebase Storage's StorageReference: an object path whose bytes are kept in a
// file on the device; its download URL is that file's file:// Uri.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.io.File;

public class StorageReference {
    final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder p = new StringBuilder(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) p.append(p.length() > 0 ? "/" : "").append(key);
        }
        return new StorageReference(p.toString());
    }

    /** Copies the content the Uri names (read through the app's ContentResolver). */
    public UploadTask putFile(Uri uri) {
        return new UploadTask(this, uri, null);
    }

    public UploadTask putBytes(byte[] bytes) {
        return new UploadTask(this, null, bytes.clone());
    }

    /** Fails when nothing was uploaded here. */
    public Task<Uri> getDownloadUrl() {
        try {
            File f = FirebaseStorage.file(path);
            if (f.isFile()) return Tasks.forResult(Uri.fromFile(f));
            return Tasks.forException(new FirebaseException("Object does not exist at location: " + path));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    /** Compile-only: a listing page, which unnamed.PageListContinuation asks for (the app lists nothing). */
    public static Task<ListResult> a(StorageReference reference, Integer maxResults, String pageToken) {
        throw new UnsupportedOperationException();
    }
}
