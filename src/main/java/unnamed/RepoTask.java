/*
 * Runnable that, when run, calls the static Repo.a with the repo captured at construction.
 */
package unnamed;

import com.google.firebase.database.core.Repo;

public class RepoTask implements Runnable {
    public final Repo repo;

    public RepoTask(Repo repo) {
        this.repo = repo;
    }

    @Override
    public void run() {
        Repo.a(this.repo);
    }
}
