/*
 * When sign-out completes, posts a SignOutCompleteTask to the handler that GoogleApiManager.a
 * returns for the manager's outer instance, so the follow-up runs on that handler's thread.
 */
package unnamed;

import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class SignOutCompleteCallback implements BaseGmsClient.SignOutCallbacks {
    public final GoogleApiManager.zaa manager;

    public SignOutCompleteCallback(GoogleApiManager.zaa zaa) {
        this.manager = zaa;
    }

    @Override
    public final void onSignOutComplete() {
        GoogleApiManager.a(this.manager.this$0).post(new SignOutCompleteTask(this));
    }
}
