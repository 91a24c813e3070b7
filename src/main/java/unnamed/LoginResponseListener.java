package unnamed;

import com.android.volley.Response;
import com.ixvevia.locate.ui.Login_Page;

import org.json.JSONObject;

/** Called when a server response is received to the login request. */
public class LoginResponseListener implements Response.Listener<JSONObject> {

  public final Login_Page loginPage;

  public LoginResponseListener(Login_Page loginPage) {
    this.loginPage = loginPage;
  }

  /**
   * The response is ignored, and receiving it changes nothing on the login page.
   */
  @Override
  public void onResponse(JSONObject response) {
  }
}
