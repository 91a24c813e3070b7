// Stand-in for a Play services internal sign-out follow-up (compile-only: unnamed.SignOutCompleteCallback posts one).
package unnamed;

public class SignOutCompleteTask implements Runnable {
    public SignOutCompleteTask(SignOutCompleteCallback owner) {}
    public void run() {}
}
