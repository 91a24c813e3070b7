/*
 * Handler bound to a given Looper that passes every message it receives to the owner's onMessage
 * on that looper's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ViewMessageHandler extends Handler {
    public final MessageOwner owner;

    public ViewMessageHandler(MessageOwner messageOwner, Looper looper) {
        super(looper);
        this.owner = messageOwner;
    }

    @Override
    public void handleMessage(Message message) {
        this.owner.onMessage(message);
    }
}
