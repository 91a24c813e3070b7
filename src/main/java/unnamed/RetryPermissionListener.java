package unnamed;

import android.content.DialogInterface;

import com.ixvevia.locate.utils.App_Permissions;

/** Ok on the rationale dialog: asks again for the permissions that are still missing. */
public class RetryPermissionListener implements DialogInterface.OnClickListener {
    public final App_Permissions appPermissions;

    public RetryPermissionListener(App_Permissions appPermissions) {
        this.appPermissions = appPermissions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.appPermissions.check_permission(App_Permissions.getPermissions(this.appPermissions),
                App_Permissions.getRationale(this.appPermissions), App_Permissions.getRequestCode(this.appPermissions));
    }
}
