/*
 * Handles two outcomes. An error message becomes a Status through zzw.zza and is reported to the
 * callback. A token response is wrapped in a zzem built from its zzd() value and passed to zza on
 * zzb.b(authApi), with an AuthResultCallback that carries this callback and the response.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzew;
import com.google.firebase.auth.api.internal.zzb;
import com.google.firebase.auth.api.internal.zzds;
import com.google.firebase.auth.api.internal.zzff;
import com.google.firebase.auth.internal.zzw;

public final class SignInResultCallback implements zzff {
  public final zzb authApi;
  public final zzds callback;

  public SignInResultCallback(zzb authApi, zzds callback) {
    this.authApi = authApi;
    this.callback = callback;
  }

  @Override
  public final void zza(@Nullable String errorMessage) {
    final Status status = zzw.zza(errorMessage);
    callback.zza(status);
  }

  @Override
  public final void zza(Object tokenResponseObj) {
    // The object must be a zzew, or the cast throws ClassCastException.
    final zzew tokenResponse = (zzew) tokenResponseObj;

    zzem firebaseCredential = new zzem(tokenResponse.zzd());
    zzb.b(authApi).zza(
        firebaseCredential,
        new AuthResultCallback(this, this, tokenResponse));
  }
}
