// Stand-in for a Play services internal client implementation (compile-only: unnamed.ConnectionStateAdapter calls isConnected()).
package com.google.android.gms.common.api.internal;

public class zaaw {
    public boolean isConnected() { return false; }
}
