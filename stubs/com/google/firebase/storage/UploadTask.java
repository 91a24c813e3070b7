// Stand-in for Firebase Storage's UploadTask: copies the bytes into the object's file on the
// main looper (after the caller has added its listeners), reports progress once, then succeeds.
package com.google.firebase.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask(final StorageReference ref, final Uri uri, final byte[] bytes) {
        // File I/O runs on the main thread here, whereas Firebase runs uploads on its own
        // background executor.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                try {
                    byte[] data = bytes != null ? bytes : read(uri);
                    // The bytes go to a local file rather than to a Cloud Storage bucket as in
                    // Firebase.
                    File f = FirebaseStorage.file(ref.path);
                    f.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(f)) {
                        out.write(data);
                    }
                    TaskSnapshot done = new TaskSnapshot(ref, data.length);
                    progress(done);
                    source.setResult(done);
                } catch (Exception e) {
                    source.setException(e);
                }
            }
        });
    }

    private static byte[] read(Uri uri) throws IOException {
        try (InputStream in = FirebaseApp.getInstance().getApplicationContext().getContentResolver().openInputStream(uri)) {
            if (in == null) throw new FileNotFoundException(String.valueOf(uri));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    public static class TaskSnapshot {
        private final StorageReference storage;
        private final long bytes;

        TaskSnapshot(StorageReference storage, long bytes) {
            this.storage = storage;
            this.bytes = bytes;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        public long getTotalByteCount() {
            return bytes;
        }

        public StorageReference getStorage() {
            return storage;
        }
    }
}
