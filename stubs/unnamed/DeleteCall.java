// Stand-in for a Firebase Auth internal remote call (compile-only: unnamed.DeleteUserOperation runs one).
package unnamed;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.api.internal.zzdv;

public class DeleteCall implements RemoteCall<zzdv, TaskCompletionSource<Void>> {
    public DeleteCall(DeleteUserOperation owner) {}
    public void accept(zzdv client, TaskCompletionSource<Void> source) {}
}
