/*
 * A dialog button handler that runs handleDialogConfirm on the handler's loginPage and then sets
 * that page's dialog flag to false, in that order.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixvevia.locate.ui.Login_Page;

public class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final LoginPageListener handler;
    public LoginDialogClickListener(LoginPageListener handler) {
        this.handler = handler;
    }
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        Login_Page.handleDialogConfirm(handler.loginPage);
        Login_Page.setDialogFlag(handler.loginPage, false);
    }
}
