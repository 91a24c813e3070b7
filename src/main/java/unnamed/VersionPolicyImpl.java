/*
 * Picks which module version to use by comparing the local version with the figure versions.zza
 * returns.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class VersionPolicyImpl implements DynamiteModule.VersionPolicy {
    public VersionPolicyImpl() {
    }

    @Override // com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
    public final DynamiteModule.VersionPolicy.zzb zza(Context context, String moduleId, DynamiteModule.VersionPolicy.zza versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.zzb selection = new DynamiteModule.VersionPolicy.zzb();
        selection.zzir = versions.getLocalVersion(context, moduleId);
        selection.zzis = versions.zza(context, moduleId, true);
        // zzit is 0 when both are 0, 1 when zzis is at least zzir (local 3, zzis 5 gives 1; equal
        // nonzero values also give 1), and -1 otherwise (local 5, zzis 3).
        if (selection.zzir == 0 && selection.zzis == 0) {
            selection.zzit = 0;
        } else if (selection.zzis >= selection.zzir) {
            selection.zzit = 1;
        } else {
            selection.zzit = -1;
        }
        return selection;
    }
}
