package unnamed;

import com.ixvevia.locate.data.ContactList;
import com.ixvevia.locate.ui.Grp_location;

import java.util.ArrayList;

/** Redraws the members' markers from their live locations, then again every 10 seconds. */
public class RefreshRunnable2 implements Runnable {
    public final Grp_location activity;
    public final ArrayList<ContactList> members;

    public RefreshRunnable2(Grp_location activity, ArrayList<ContactList> members) {
        this.activity = activity;
        this.members = members;
    }

    @Override
    public void run() {
        new GroupLocationHost(activity).refresh(members);
        // onBackPressed or onDestroy removes this runnable, which ends the refreshing.
        activity.handler.postDelayed(this, 10000);
    }
}
