package unnamed;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.utilities.Tree;

import java.util.List;

/**
 * Passes each visited subtree to Repo.a together with the held repo.
 */
public class RepoTreeVisitor implements Tree.TreeVisitor<List<Repo.a_2>> {

    public final Repo repo;

    public RepoTreeVisitor(Repo repo) {
        this.repo = repo;
    }

    @Override
    public void visitTree(Tree<List<Repo.a_2>> tree) {
        Repo.a(repo, tree);
    }
}
