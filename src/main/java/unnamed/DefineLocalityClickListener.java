/*
 * Click handler for the Define_locality screen. Built with "trail", it reveals the unsubscribe
 * layout. With any other string, it starts the activity's map intent with from=office and then
 * closes the current screen.
 */
package unnamed;

import android.view.View;

import com.ixvevia.locate.ui.Define_locality;

public class DefineLocalityClickListener implements View.OnClickListener {
    public final Define_locality activity;
    public final String action;

    public DefineLocalityClickListener(Define_locality define_locality, String s) {
        activity = define_locality;
        action = s;
    }

    @Override
    public void onClick(View view) {
        if (action.equals("trail")) {
            activity.unsubscribeLayout.setVisibility(View.VISIBLE);
        } else {
            activity.mapIntent.putExtra("from", "office");
            activity.startActivity(activity.mapIntent);
            activity.finish();
        }
    }
}
