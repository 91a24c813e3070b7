/*
 * Dialog button handler for the main page. When the subscription status is exactly "trail", it
 * calls showAdFromPage and makes the unsubscribe layout visible. Otherwise it starts
 * Emergency_contats.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.ixvevia.locate.ui.Emergency_contats;
import com.ixvevia.locate.ui.MainPage;

public class EmergencyClickListener implements DialogInterface.OnClickListener {
   public final MainPageHolder wrapper;

    public EmergencyClickListener(MainPageHolder mainPageHolder) {
        this.wrapper=mainPageHolder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (MainPage.getSubscriptionStatus(wrapper.page).equals("trail")) {
            MainPage.showAdFromPage(wrapper.page);
            wrapper.page.unsubscribeLayout.setVisibility(View.VISIBLE);
        } else {
            Intent intent = new Intent(wrapper.page, Emergency_contats.class);
            // CLEAR_TOP makes an existing Emergency_contats instance in the task come forward,
            // finishing the activities above it, instead of stacking a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            wrapper.page.startActivity(intent);
        }
    }
}
