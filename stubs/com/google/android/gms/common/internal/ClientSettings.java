// Stand-in for Play services' ClientSettings (compile-only: the unnamed client builders take one).
package com.google.android.gms.common.internal;

public class ClientSettings {
}
