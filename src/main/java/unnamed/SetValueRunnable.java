/*
 * When run, passes OnDisconnect.a(onDisconnect), the node and the pair's second element, as
 * completion listener, to onDisconnectSetValue on OnDisconnect.b(onDisconnect).
 */
package unnamed;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.OnDisconnect;
import com.google.firebase.database.core.utilities.Pair;
import com.google.firebase.database.snapshot.Node;

public class SetValueRunnable implements Runnable {

    public final OnDisconnect onDisconnect;
    public final Node node;
    public final Pair listenerPair;

    public SetValueRunnable(OnDisconnect onDisconnect, Node node, Pair listenerPair) {
        this.onDisconnect = onDisconnect;
        this.node = node;
        this.listenerPair = listenerPair;
    }

    @Override
    public void run() {
        // Only the pair's second element is used, and it must be a
        // DatabaseReference.CompletionListener or the cast throws.
        OnDisconnect.b(onDisconnect).onDisconnectSetValue(OnDisconnect.a(onDisconnect),
                this.node, (DatabaseReference.CompletionListener) this.listenerPair.getSecond());
    }
};
