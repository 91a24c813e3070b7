// Stand-in for a Firebase Auth internal call base (compile-only: unnamed.SendSignInLinkTask extends it).
package unnamed;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.firebase_auth.zzew;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.api.internal.zzds;
import com.google.firebase.auth.api.internal.zzdv;
import com.google.firebase.auth.api.internal.zzfa;
import com.google.firebase.auth.internal.zzb;

public abstract class BaseAuthCall<R, C extends zzb> {
    public boolean legacyMode, skipFeatureCheck;
    public zzfa apiResultCallback;
    public zzds serviceCallback;
    public FirebaseApp app;
    public Object accountInfo;
    public C resultCallback;
    public zzew token;
    public BaseAuthCall(int kind) {}
    public abstract String getMethodName();
    public abstract TaskApiCall<zzdv, R> buildApiCall();
    public abstract void completeSignIn();
    public void setResult(R result) {}
}
