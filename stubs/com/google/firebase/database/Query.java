// Stand-in for the Firebase Realtime Database's Query (working, in memory): listeners on a
// location, ordered by key, optionally limited to the last n children.
package com.google.firebase.database;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QuerySpec;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    /** Compile-only, for the unnamed database pieces (KeepSyncedTask): the in-memory tree has no Repo. */
    public Repo repo;

    public QuerySpec getSpec() {
        return null;
    }

    final FirebaseDatabase db;
    final List<String> path;
    private boolean ordered;
    private int limitLast;

    Query(FirebaseDatabase db, List<String> path) {
        this.db = db;
        this.path = path;
    }

    private Query query(int limit) {
        Query q = new Query(db, path);
        q.ordered = true;
        q.limitLast = limit;
        return q;
    }

    /** Children come ordered by key anyway; this makes a query of this location. */
    public Query orderByKey() {
        return query(limitLast);
    }

    public Query limitToLast(int limit) {
        if (limit <= 0) throw new IllegalArgumentException("Limit must be a positive integer!");
        return query(limit);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(db, path);
    }

    /** Nothing to keep: every location is always here. */
    public void keepSynced(boolean keepSynced) {}

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.listen(new FirebaseDatabase.Listen(this, listener, null, false));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.listen(new FirebaseDatabase.Listen(this, listener, null, true));
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.listen(new FirebaseDatabase.Listen(this, null, listener, false));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        db.unlisten(listener, path);
    }

    public void removeEventListener(ChildEventListener listener) {
        db.unlisten(listener, path);
    }

    /** What this query sees of the tree: the node at its location, or its ordered, limited children. */
    @SuppressWarnings("unchecked")
    Object view(Object root) {
        Object node = FirebaseDatabase.at(root, path);
        if (!ordered) return node;
        if (!(node instanceof Map)) return null;
        Map<String, Object> m = (Map<String, Object>) node, out = new LinkedHashMap<>();
        List<String> keys = DataSnapshot.keys(m);
        if (limitLast > 0 && keys.size() > limitLast) keys = keys.subList(keys.size() - limitLast, keys.size());
        for (String k : keys) out.put(k, m.get(k));
        return out.isEmpty() ? null : out;
    }
}
