/*
 * When run, sets the entry keyed by the detail screen's userId to an empty string. The entry sits
 * in the Contact child under the key from getMyPhoneNumber in the users reference. It then shows
 * the block button, hides the unblock button and dismisses the progress dialog.
 */
package unnamed;

import android.view.View;

import com.ixvevia.locate.ui.Contact_Details;

import java.util.HashMap;
import java.util.Map;

public class ContactRemoveTask implements Runnable{
    public final UnblockClickListener wrapper;

    public ContactRemoveTask(UnblockClickListener unblockClickListener) {
        this.wrapper=unblockClickListener;
    }

    @Override
    public void run() {
        Map<String, Object> map = new HashMap<>();
        map.put(wrapper.details.userId,"");

        Contact_Details.getUsersRef(wrapper.details).child(Contact_Details.getMyPhoneNumber(wrapper.details)).child("Contact").updateChildren(map);

        wrapper.details.blockButton.setVisibility(View.VISIBLE);
        wrapper.details.unblockButton.setVisibility(View.GONE);

        Contact_Details.getProgressDialog(wrapper.details).dismiss();
    }
}
