/*
 * Reads the subscription start date from a server JSON reply, sets the end time from the plan
 * mode, then refreshes the page details.
 */
package unnamed;

import com.android.volley.Response;
import com.ixvevia.locate.ui.MainPage;

import org.json.JSONException;
import org.json.JSONObject;

public class MainPageResponseListener implements Response.Listener<JSONObject>
{

    public final MainPage page;
    public final int mode;
    public MainPageResponseListener(MainPage mainPage, int i) {
        this.page = mainPage;
        this.mode = i;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        JSONObject main_object = response;
        try
        {
            // start_date is read as text and parsed to a long; a missing key throws JSONException,
            // which skips everything after it, installdetails included.
            MainPage.setSubscriptionStartTime(page, Long.valueOf(String.valueOf(main_object.get("start_date"))));
            // Mode 0, 1 and 2 add 1, 3 and 12 months; any other mode leaves the end time unchanged
            // but still refreshes details.
            switch (mode)
            {
                case 0:
                    MainPage.setSubscriptionEndTime(page, MainPage.addSubscriptionMonthsFor(page, 1));
                break;

                case 1:
                    MainPage.setSubscriptionEndTime(page, MainPage.addSubscriptionMonthsFor(page, 3));
                break;

                case 2:
                    MainPage.setSubscriptionEndTime(page, MainPage.addSubscriptionMonthsFor(page, 12));
                break;
            }
            page.installdetails();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
