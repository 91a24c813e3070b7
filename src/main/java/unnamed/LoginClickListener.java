/*
 * Drives a two-step phone login from a single button whose label picks the step. With the send-OTP
 * label, it builds an international number and asks the page to send a code. With the login label,
 * it pairs the typed code with the page's verificationId in a Firebase phone credential and signs
 * in. Permissions and connectivity are checked first, and input problems are reported with toasts
 * rather than thrown.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.ixvevia.locate.R;
import com.ixvevia.locate.ui.Login_Page;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

public class LoginClickListener implements View.OnClickListener {
    public final Login_Page loginPage;

    public LoginClickListener(Login_Page page) {
        loginPage = page;
    }

    @Override
    public void onClick(View view) {
        if (loginPage.permissionsGranted) {
            // The label is read again on every click, so the step follows whatever text the page
            // last set on the button; a label that matches neither string does nothing.
            loginPage.buttonText = loginPage.actionButton.getText().toString();
            if (Login_Page.isOffline(loginPage)) {
                new AlertDialog.Builder(loginPage).setMessage("No Internet Connection. Please Connect to internet").setCancelable(false).setPositiveButton("Ok", null).show();
            } else {
                if (loginPage.buttonText.equals(loginPage.getString(R.string.send_otp))) {
                    if (Login_Page.isValidNumber(loginPage, loginPage.phoneInput.getText().toString())) {
                        // Example: country code 91 and input 9876543210 give +919876543210.
                        loginPage.phoneNumber = "+" + loginPage.countryCodePicker.getSelectedCountryCode() + loginPage.phoneInput.getText().toString();
                        loginPage.sendOtp(loginPage.phoneNumber);
                        ((InputMethodManager) loginPage.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(loginPage.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } else {
                        Toast.makeText(loginPage, "Please enter a valid no", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (loginPage.buttonText.equals(loginPage.getString(R.string.login))) {
                        loginPage.enteredOtp = loginPage.otpInput.getText().toString();
                        ((InputMethodManager) loginPage.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(loginPage.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // Only a six-character code goes on to sign-in; the progress dialog is
                        // stored on the page before the credential is built.
                        if (loginPage.enteredOtp.length() == 6) {
                            loginPage.progressDialog = ProgressDialog.show(loginPage, "", "Logging in...", true);
                            loginPage.verificationCode = loginPage.enteredOtp;
                            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(loginPage.verificationId, loginPage.verificationCode);
                            Login_Page.signInWithCredential(loginPage, credential);
                        } else {
                            Toast.makeText(loginPage, "Please check the otp", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        } else {
            Toast.makeText(loginPage, "Provide all permissions", Toast.LENGTH_SHORT).show();
        }
    }
}
