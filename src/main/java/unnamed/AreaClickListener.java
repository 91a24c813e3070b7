package unnamed;

import android.view.View;

import com.ixvevia.locate.ui.Define_locality;

public class AreaClickListener implements View.OnClickListener {
    public final Define_locality activity;
    public final String action;
    /** What the map is opened to define: "area" here, "home" or "school" in the subclasses. */
    public final String from;

    public AreaClickListener(Define_locality define_locality, String s) {
        this(define_locality, s, "area");
    }

    protected AreaClickListener(Define_locality define_locality, String s, String from) {
        activity = define_locality;
        action = s;
        this.from = from;
    }

    @Override
    public void onClick(View view) {
        // On the trial status the unsubscribe panel shows instead; otherwise the map opens to
        // define the area circle (or the place named by from).
        if (action.equals("trail")) {
            activity.unsubscribeLayout.setVisibility(View.VISIBLE);
        } else {
            activity.mapIntent.putExtra("from", from);
            activity.startActivity(activity.mapIntent);
            activity.finish();
        }
    }
}
