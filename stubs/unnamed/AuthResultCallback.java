// Stand-in for a Firebase Auth internal callback (compile-only: unnamed.SignInResultCallback builds one).
package unnamed;

import com.google.android.gms.internal.firebase_auth.zzew;
import com.google.firebase.auth.api.internal.zzff;

public class AuthResultCallback implements zzff {
    public AuthResultCallback(zzff callback, zzff next, zzew response) {}
    public void zza(String errorMessage) {}
    public void zza(Object response) {}
}
