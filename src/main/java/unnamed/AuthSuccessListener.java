package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.internal.zzaf;

/**
 * Completes a {@link TaskCompletionSource} with the {@link AuthResult} on success.
 */
public final class AuthSuccessListener implements OnSuccessListener<AuthResult> {
    /**
     * The {@link TaskCompletionSource} to complete with the result.
     */
    public final TaskCompletionSource<AuthResult> completer;

    /**
     * outer is not stored; only the completer is kept.
     */
    public AuthSuccessListener(zzaf outer, TaskCompletionSource<AuthResult> completer) {
        this.completer = completer;
    }

    @Override
    public final void onSuccess(AuthResult authResult) {
        // The result is set before the static zzaf call. setResult throws if the task is already
        // complete.
        completer.setResult(authResult);
        zzaf.a();
    }
}
