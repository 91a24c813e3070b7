/*
 * Handles a click on MainPage by running the offline check and then the GPS provider check,
 * stopping with a long Snackbar at the first one that fails, and otherwise finishing MainPage and
 * opening Define_locality.
 */
package unnamed;

import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import com.ixvevia.locate.R;
import com.ixvevia.locate.ui.Define_locality;
import com.ixvevia.locate.ui.MainPage;
import com.google.android.material.snackbar.Snackbar;

public class LocateClickListener implements View.OnClickListener {

    public final MainPage page;
    public final LocationManager locationManager;

    public LocateClickListener(MainPage page, LocationManager locationManager) {
        this.page = page;
        this.locationManager = locationManager;
    }

    @Override
    public void onClick(View v) {
        if(MainPage.isPageOffline(page)){
            Snackbar.make(v, R.string.No_Internet, Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
            return;
        }

        if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Snackbar.make(v,R.string.No_Gps,Snackbar.LENGTH_LONG)
                    .setAction("Action",null).show();
            return;
        }
        Intent iLocate = new Intent(page, Define_locality.class);
        page.finish();
        page.startActivity(iLocate);
        // Only when the subscription status string equals trail is an ad shown, and that happens
        // after the new activity has already been started.
        if(MainPage.getSubscriptionStatus(page).equals("trail")) MainPage.showAdFromPage(page);
    }
}
