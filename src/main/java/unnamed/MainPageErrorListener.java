/*
 * Volley error listener created with a MainPage; Volley calls onErrorResponse with the VolleyError
 * when a request fails.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixvevia.locate.ui.MainPage;

public class MainPageErrorListener implements Response.ErrorListener {

    public final MainPage mp;

    public MainPageErrorListener(MainPage mainPage) {
        mp = mainPage;
    }

    /**
     * Errors are ignored.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
