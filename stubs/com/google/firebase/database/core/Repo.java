// Stand-in for the Firebase Database client's internal Repo (compile-only: the unnamed database pieces call its members).
package com.google.firebase.database.core;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.core.utilities.Tree;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.snapshot.Node;
import java.util.List;

public class Repo {
    public static class a_2 {}
    public static void a(Repo repo) {}
    public static void a(Repo repo, Tree<List<a_2>> tree) {}
    public void keepSynced(QuerySpec query, boolean keep) {}
    public void onDisconnectSetValue(Path path, Node node, DatabaseReference.CompletionListener listener) {}
}
