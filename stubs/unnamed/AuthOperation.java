// Stand-in for a Firebase Auth internal operation base (compile-only: unnamed.DeleteUserOperation extends it).
package unnamed;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.firebase.auth.api.internal.zzdv;
import com.google.firebase.auth.internal.zzad;

public abstract class AuthOperation<R, C extends zzad> {
    public C callback;
    public boolean skipFeatures, featuresDisabled;
    public AuthOperation(int kind) {}
    public abstract void execute();
    public abstract TaskApiCall<zzdv, R> zzb();
    public abstract String zza();
    public void complete(R result) {}
}
