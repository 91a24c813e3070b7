// Stand-in for a Play services internal status API call (compile-only: unnamed.RemoveLocationUpdatesCall extends it).
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public abstract class StatusApiCall {
    public StatusApiCall(GoogleApiClient client) {}
    protected abstract void doExecute(Api.AnyClient client) throws android.os.RemoteException;
    public void setResult(Status status) {}
}
