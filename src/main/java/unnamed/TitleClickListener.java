/*
 * Tapping the group map's title stops the repeating marker refresh, then replaces Grp_location
 * with Grp_Details for the same group_id. RefreshRunnable2 reposts itself on activity.handler
 * every 10 seconds, so without removeCallbacks it would keep running after this activity finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixvevia.locate.ui.Grp_Details;
import com.ixvevia.locate.ui.Grp_location;

public class TitleClickListener implements View.OnClickListener {
    public final Grp_location activity;

    public TitleClickListener(Grp_location activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The group's details; their back key brings this map back for the same group_id.
        if (activity.runnable != null) activity.handler.removeCallbacks(activity.runnable);
        Intent intent = new Intent(activity, Grp_Details.class);
        intent.putExtra("group_id", activity.groupId);
        activity.finish();
        activity.startActivity(intent);
    }
}
