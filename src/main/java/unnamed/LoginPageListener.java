package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.Login_Page;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

/** Sign-in result. */
public class LoginPageListener implements OnCompleteListener<AuthResult> {
    public final Login_Page loginPage;

    public LoginPageListener(Login_Page loginPage) {
        this.loginPage = loginPage;
    }

    @Override
    public void onComplete(@NonNull Task<AuthResult> task) {
        if (loginPage.progressDialog != null) loginPage.progressDialog.dismiss();
        if (!task.isSuccessful()) {
            Toast.makeText(loginPage, "Invalid otp", Toast.LENGTH_SHORT).show();
            return;
        }
        // A phone that was signed out because the number was used on another phone is told that
        // signing in here ends the session there.
        if (loginPage.dialogFlag) {
            new AlertDialog.Builder(loginPage)
                    .setMessage("This number was in use on another phone. It will be signed out there.")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new LoginDialogClickListener(this))
                    .show();
        } else {
            Login_Page.handleDialogConfirm(loginPage);
        }
    }
}
