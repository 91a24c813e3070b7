// Stand-in for the Firebase Database client's internal Tree (compile-only: unnamed.RepoTreeVisitor implements Tree.TreeVisitor).
package com.google.firebase.database.core.utilities;

public class Tree<T> {
    public interface TreeVisitor<T> {
        void visitTree(Tree<T> tree);
    }
}
