/*
 * Passes a tap on the group picture to Grp_Details' static photo-options helper for the given
 * screen.
 */
package unnamed;

import android.view.View;

import com.ixvevia.locate.ui.Grp_Details;

public class ChangePhotoClickListener implements View.OnClickListener {
    public final Grp_Details details;

    public ChangePhotoClickListener(Grp_Details details) {
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        Grp_Details.showPhotoOptionsFor(details);
    }
}
