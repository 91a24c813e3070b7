// Stand-in for Play services' GmsClientEventManager (compile-only: unnamed.ConnectionStateAdapter implements GmsClientEventState).
package com.google.android.gms.common.internal;

public class GmsClientEventManager {
    public interface GmsClientEventState {
        boolean isConnected();
        android.os.Bundle getConnectionHint();
    }
}
