package unnamed;

import android.view.View;

import com.ixvevia.locate.ui.Define_locality;

public class SchoolClickListener implements View.OnClickListener {
    public final Define_locality activity;
    public final String action;

    public SchoolClickListener(Define_locality define_locality, String s) {
        activity = define_locality;
        action = s;
    }

    @Override
    public void onClick(View view) {
        // On the trial status the unsubscribe panel shows instead; otherwise the map opens to
        // define School.
        if (action.equals("trail")) {
            activity.unsubscribeLayout.setVisibility(View.VISIBLE);
        } else {
            activity.mapIntent.putExtra("from", "school");
            activity.startActivity(activity.mapIntent);
            activity.finish();
        }
    }
}
