package unnamed;

import android.view.View;

import com.ixvevia.locate.ui.Define_locality;

public class HomeClickListener implements View.OnClickListener {
    public final Define_locality activity;
    public final String action;

    public HomeClickListener(Define_locality define_locality, String s) {
        activity = define_locality;
        action = s;
    }

    @Override
    public void onClick(View view) {
        // On the trial status the unsubscribe panel shows instead; otherwise the map opens to
        // define Home.
        if (action.equals("trail")) {
            activity.unsubscribeLayout.setVisibility(View.VISIBLE);
        } else {
            activity.mapIntent.putExtra("from", "home");
            activity.startActivity(activity.mapIntent);
            activity.finish();
        }
    }
}
