/*
 * Describes the delete operation of an auth request. It passes 5 to its base, reports the name
 * "delete", and builds a TaskApiCall that runs a DeleteCall.
 */
package unnamed;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.auth.api.internal.zzdv;
import com.google.firebase.auth.internal.zzad;

@VisibleForTesting
public final class DeleteUserOperation extends AuthOperation<Void, zzad> {
    public DeleteUserOperation() {
        super(5);
    }

    @Override
    public final void execute() {
        callback.zza();
        // Completes with null because the result type is Void.
        complete(null);
    }

    @Override
    public final TaskApiCall<zzdv, Void> zzb() {
        // Features are left null when skipFeatures or featuresDisabled is set; otherwise the
        // single feature is requested. Missing features are never auto-resolved.
        return TaskApiCall.<zzdv, Void>builder().setAutoResolveMissingFeatures(false).setFeatures(this.skipFeatures || this.featuresDisabled ? null : new Feature[]{zze.zza}).run(new DeleteCall(this)).build();
    }

    @Override
    public final String zza() {
        return "delete";
    }
}
