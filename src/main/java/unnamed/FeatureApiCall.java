/*
 * A TaskApiCall whose work lives in the builder. The features and auto-resolve flag go to the
 * superclass, and doExecute hands the client and completion source to the callback held by the
 * builder.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FeatureApiCall extends TaskApiCall {
    public final TaskApiCall.Builder builder;

    public FeatureApiCall(TaskApiCall.Builder builder, Feature[] features, boolean autoResolveMissingFeatures) {
        // Both pass straight to TaskApiCall unchanged.
        super(features, autoResolveMissingFeatures);
        this.builder = builder;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) throws RemoteException {
        // Completing or failing taskCompletionSource is left to that callback; nothing here sets a
        // result.
        TaskApiCall.Builder.a(this.builder).accept(anyClient, taskCompletionSource);
    }
}
