// Stand-in for the media library's focus-change task (compile-only: unnamed.AudioFocusListener posts one).
package unnamed;

public class FocusChangeRunnable implements Runnable {
    public FocusChangeRunnable(AudioFocusListener listener, int focusChange) {
    }

    @Override
    public void run() {
    }
}
