// Stand-in for the Firebase Realtime Database's DatabaseReference (working, in memory): reads
// and writes one location of a FirebaseDatabase tree. Writes apply at once; their Tasks succeed.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DatabaseReference extends Query {
    /** Compile-only, for the unnamed database pieces (SetValueRunnable casts to it). */
    public interface CompletionListener {
    }

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random random = new Random();
    private static final int[] pushTail = new int[12];
    private static long pushTime = -1;

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, Collections.unmodifiableList(path));
    }

    /** pathString may hold several keys: "a/b/c". */
    public DatabaseReference child(String pathString) {
        if (pathString == null) throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        return new DatabaseReference(db, join(path, pathString));
    }

    private static List<String> join(List<String> path, String more) {
        List<String> out = new ArrayList<>(path);
        for (String key : more.split("/")) if (!key.isEmpty()) out.add(checkKey(key));
        return out;
    }

    static String checkKey(String key) {
        for (char c : key.toCharArray()) {
            if (c < 32 || c == 127 || ".#$[]/".indexOf(c) >= 0) throw new DatabaseException("Invalid Firebase Database path: " + key + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
        }
        return key;
    }

    /** A child with a new unique key: 8 characters of the time, then 12 that keep keys of one millisecond in order. */
    public DatabaseReference push() {
        char[] key = new char[20];
        synchronized (pushTail) {
            long now = System.currentTimeMillis();
            if (now != pushTime) {
                pushTime = now;
                for (int i = 0; i < 12; i++) pushTail[i] = random.nextInt(64);
            } else {
                int i = 11;
                while (i >= 0 && pushTail[i] == 63) pushTail[i--] = 0;
                if (i >= 0) pushTail[i]++;
            }
            for (int i = 7; i >= 0; i--, now /= 64) key[i] = PUSH_CHARS.charAt((int) (now % 64));
            for (int i = 0; i < 12; i++) key[8 + i] = PUSH_CHARS.charAt(pushTail[i]);
        }
        return child(new String(key));
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Replaces this location; null removes it. */
    public Task<Void> setValue(Object value) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        writes.put(path, FirebaseDatabase.toNode(value));
        return write(writes);
    }

    /** Sets each key (which may be a path "a/b") below this location, leaving other children. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) writes.put(join(path, e.getKey()), FirebaseDatabase.toNode(e.getValue()));
        return write(writes);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    private Task<Void> write(Map<List<String>, Object> writes) {
        db.write(writes);
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        done.setResult(null);
        return done.getTask();
    }
}
