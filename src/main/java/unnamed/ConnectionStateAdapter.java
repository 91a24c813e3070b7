/*
 * Gives the client event manager the connection state of the wrapped client.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.common.internal.GmsClientEventManager;

public final class ConnectionStateAdapter implements GmsClientEventManager.GmsClientEventState {
    public final zaaw client;

    public ConnectionStateAdapter(zaaw callbacks) {
        this.client = callbacks;
    }

    @Override
    public final boolean isConnected() {
        return this.client.isConnected();
    }

    @Override
    public final Bundle getConnectionHint() {
        // No connection hint is ever supplied; callers always receive null.
        return null;
    }
}
