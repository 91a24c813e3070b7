// Stand-in for the Firebase Realtime Database client: a working in-memory database, one tree
// per database URL, with listeners called on the main looper as the real client calls them.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> databases = new HashMap<>();

    /**
     * The tree: null, a leaf (String, Long, Double, Boolean) or a non-empty HashMap of children.
     * A write copies the maps on its path instead of changing them, so snapshots can share nodes.
     */
    private Object root;
    private final List<Listen> listens = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return forKey("");
    }

    /** Each URL is its own database; "https://x/" and "https://x" are the same one. */
    public static FirebaseDatabase getInstance(String url) {
        if (url == null || url.isEmpty()) throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL.");
        return forKey(url.replaceAll("/+$", ""));
    }

    private static synchronized FirebaseDatabase forKey(String key) {
        FirebaseDatabase db = databases.get(key);
        if (db == null) databases.put(key, db = new FirebaseDatabase());
        return db;
    }

    /** For tests: empties every database and drops every listener, keeping the instances. */
    public static synchronized void reset() {
        for (FirebaseDatabase db : databases.values()) {
            synchronized (db) {
                db.root = null;
                for (Listen l : db.listens) l.live = false;
                db.listens.clear();
            }
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** A registered listener, with the data it was last given. */
    static final class Listen {
        final Query query;
        final ValueEventListener value;
        final ChildEventListener child;
        final boolean once;
        boolean sent, live = true;
        Object last;

        Listen(Query query, ValueEventListener value, ChildEventListener child, boolean once) {
            this.query = query;
            this.value = value;
            this.child = child;
            this.once = once;
        }
    }

    synchronized Object read(List<String> path) {
        return at(root, path);
    }

    static Object at(Object node, List<String> path) {
        for (String key : path) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node;
    }

    /** Applies the writes (paths to converted nodes, null deletes) together, then tells listeners. */
    synchronized void write(Map<List<String>, Object> writes) {
        for (Map.Entry<List<String>, Object> w : writes.entrySet()) root = put(root, w.getKey(), 0, w.getValue());
        ChatSummaryTrigger.written(this, writes.keySet());
        for (Listen l : new ArrayList<>(listens)) fire(l);
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        if (value == null && !(node instanceof Map)) return node;
        Map<String, Object> m = node instanceof Map ? new HashMap<>((Map<String, Object>) node) : new HashMap<String, Object>();
        Object c = put(m.get(path.get(i)), path, i + 1, value);
        if (c == null) m.remove(path.get(i)); else m.put(path.get(i), c);
        return m.isEmpty() ? null : m;
    }

    synchronized void listen(Listen l) {
        listens.add(l);
        fire(l);
    }

    synchronized void unlisten(Object listener, List<String> path) {
        for (Listen l : new ArrayList<>(listens)) {
            if ((l.value == listener || l.child == listener) && l.query.path.equals(path)) {
                l.live = false;
                listens.remove(l);
            }
        }
    }

    /** Sends l what changed since it was last told, if anything did. */
    @SuppressWarnings("unchecked")
    private void fire(final Listen l) {
        final Object now = l.query.view(root);
        final DatabaseReference ref = l.query.getRef();
        if (l.value != null) {
            if (l.sent && Objects.equals(now, l.last)) return;
            l.sent = true;
            l.last = now;
            final DataSnapshot s = new DataSnapshot(ref, now);
            post(l, new Runnable() { public void run() { l.value.onDataChange(s); } });
            if (l.once) listens.remove(l);
            return;
        }
        Map<String, Object> before = l.last instanceof Map ? (Map<String, Object>) l.last : Collections.<String, Object>emptyMap();
        Map<String, Object> after = now instanceof Map ? (Map<String, Object>) now : Collections.<String, Object>emptyMap();
        l.last = after;
        for (String k : DataSnapshot.keys(before)) {
            if (after.containsKey(k)) continue;
            final DataSnapshot s = new DataSnapshot(ref.child(k), before.get(k));
            post(l, new Runnable() { public void run() { l.child.onChildRemoved(s); } });
        }
        String previous = null;
        for (String k : DataSnapshot.keys(after)) {
            final DataSnapshot s = new DataSnapshot(ref.child(k), after.get(k));
            final String prev = previous;
            previous = k;
            if (!before.containsKey(k)) {
                post(l, new Runnable() { public void run() { l.child.onChildAdded(s, prev); } });
            } else if (!Objects.equals(before.get(k), after.get(k))) {
                post(l, new Runnable() { public void run() { l.child.onChildChanged(s, prev); } });
            }
        }
    }

    private static void post(final Listen l, final Runnable r) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (l.live) r.run();
            }
        });
    }

    /**
     * Turns a written value into a tree node: Strings and Booleans as they are, whole numbers as
     * Long, others as Double, ServerValue.TIMESTAMP as the time now, maps, lists and arrays as
     * maps (lists keyed "0", "1", ...), other objects by their getters and public fields.
     * Nulls and empty maps become null (nothing is stored).
     */
    static Object toNode(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean) return v;
        if (v instanceof Character || v instanceof Enum) return v.toString();
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9e18 ? (Object) (long) d : (Object) d;
        }
        if (v instanceof Number) return ((Number) v).longValue();
        Map<String, Object> out = new HashMap<>();
        if (v instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) v;
            if (m.size() == 1 && "timestamp".equals(m.get(".sv"))) return System.currentTimeMillis();
            for (Map.Entry<?, ?> e : m.entrySet()) putNode(out, DatabaseReference.checkKey(String.valueOf(e.getKey())), e.getValue());
        } else if (v instanceof Collection) {
            int i = 0;
            for (Object o : (Collection<?>) v) putNode(out, String.valueOf(i++), o);
        } else if (v.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(v); i++) putNode(out, String.valueOf(i), Array.get(v, i));
        } else {
            try {
                for (Field f : v.getClass().getFields()) {
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) putNode(out, f.getName(), f.get(v));
                }
                for (Method g : v.getClass().getMethods()) {
                    String n = g.getName(), p = null;
                    if (Modifier.isStatic(g.getModifiers()) || g.getParameterTypes().length != 0 || g.getDeclaringClass() == Object.class) continue;
                    if (n.startsWith("get") && n.length() > 3) p = n.substring(3);
                    else if (n.startsWith("is") && n.length() > 2 && g.getReturnType() == boolean.class) p = n.substring(2);
                    if (p != null) putNode(out, Character.toLowerCase(p.charAt(0)) + p.substring(1), g.invoke(v));
                }
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not serialize object of class " + v.getClass().getName() + ": " + e);
            }
        }
        return out.isEmpty() ? null : out;
    }

    private static void putNode(Map<String, Object> out, String key, Object value) {
        Object n = toNode(value);
        if (n != null) out.put(key, n);
    }
}
