/*
 * Wraps an email credential in a request, runs it as a Play services task API call and turns the
 * account info that comes back into an AuthResult. In buildApiCall, the remote call first installs
 * a zzfa result callback tied to this task and its TaskCompletionSource, then submits the request.
 * completeSignIn later passes the token and account info to resultCallback and sets the final
 * result.
 */
package unnamed;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdk;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.api.internal.zzas;
import com.google.firebase.auth.api.internal.zzdv;
import com.google.firebase.auth.api.internal.zzfa;
import com.google.firebase.auth.internal.zzb;
import com.google.firebase.auth.internal.zzj;
import com.google.firebase.auth.internal.zzp;

@VisibleForTesting
public final class SendSignInLinkTask extends BaseAuthCall<AuthResult, zzb> {

    public final zzdk request;

    /**
     * A null credential fails at once in checkNotNull with the message shown, before any request
     * is built.
     */
    public SendSignInLinkTask(EmailAuthCredential emailAuthCredential) {
        super(2);
        this.request =
                new zzdk(
                        Preconditions.checkNotNull(emailAuthCredential, "credential cannot be null"));
    }

    @Override
    public final String getMethodName() {
        return "sendSignInLinkToEmail";
    }

    @Override
    public final TaskApiCall<zzdv, AuthResult> buildApiCall() {
        return TaskApiCall.<zzdv, AuthResult>builder()
                .setAutoResolveMissingFeatures(false)
                .setFeatures(legacyMode || skipFeatureCheck ? null : new Feature[] {zze.zza})
                .run(
                        new RemoteCall<zzdv, TaskCompletionSource<AuthResult>>() {
                            @Override
                            public void accept(zzdv api, TaskCompletionSource<AuthResult> source) {
                                // The callback is replaced on each accept, binding it to this
                                // attempt's TaskCompletionSource.
                                apiResultCallback = new zzfa<>(SendSignInLinkTask.this, source);
                                // Legacy mode sends only request.zza() instead of the whole
                                // request object.
                                if (legacyMode) {
                                    api.zza().zza(request.zza(), serviceCallback);
                                } else {
                                    api.zza().zza(request, serviceCallback);
                                }
                            }
                        })
                .build();
    }

    @Override
    public final void completeSignIn() {
        zzp info = zzas.a(app, accountInfo);

        // resultCallback receives the token and account info before setResult completes the task.
        resultCallback.zza(token, info);
        setResult(new zzj(info));
    }
}
