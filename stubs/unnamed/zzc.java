// Stand-in for the app's shrunk copy of Play services' lifecycle fragment state (compile-only:
// unnamed.LifecycleStateTask reads its lifecycle state and saved bundle; the real
// com.google.android.gms.common.api.internal.zzc keeps those package-private).
package unnamed;

import android.os.Bundle;

public class zzc {
    public static int a(zzc manager) {
        return 0;
    }

    public static Bundle b(zzc manager) {
        return null;
    }
}
