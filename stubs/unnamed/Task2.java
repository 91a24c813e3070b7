// Stand-in for a library task (compile-only: unnamed.CallbackRunnable calls execute()).
package unnamed;

public interface Task2 {
    void execute();
}
