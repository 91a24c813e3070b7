// Stand-in for a library's message receiver (compile-only: unnamed.ViewMessageHandler passes messages to it).
package unnamed;

import android.os.Message;

public interface MessageOwner {
    void onMessage(Message message);
}
