// Compile-only stand-in for an ExoPlayer class that only its pieces in unnamed use (CallbackRunnable2, LoadErrorNotifier).
package unnamed;

import java.io.IOException;

public final class LoadManager {
  public interface EventListener {
    void onLoadError(IOException error);
  }

  public static void execute(LoadManager manager) {}

  public static EventListener getEventListener(LoadManager manager) { return null; }
}
