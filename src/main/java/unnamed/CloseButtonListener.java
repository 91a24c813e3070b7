/*
 * Click listener that closes the ad activity.
 */
package unnamed;

import android.view.View;

import com.facebook.ads.AudienceNetworkActivity;

public class CloseButtonListener implements View.OnClickListener {

    public final com.facebook.ads.internal.view.z container;
    public final AudienceNetworkActivity activity;
    public CloseButtonListener(com.facebook.ads.internal.view.z view, AudienceNetworkActivity audienceNetworkActivity) {
        container = view;
        activity = audienceNetworkActivity;
    }

    @Override
    public void onClick(View view) {
        // Any click finishes the activity; neither the clicked view nor the stored container is
        // consulted.
        activity.finish();
    }
}
