/*
 * Makes a tapped date row the adapter's selection, redraws the rows and asks History_Page to show
 * that date.
 */
package unnamed;

import android.view.View;

import com.ixvevia.locate.adpt.Dates_Adapter;
import com.ixvevia.locate.ui.History_Page;

public class DateClickListener implements View.OnClickListener {
    public final Dates_Adapter adapter;
    public final int position;

    public DateClickListener(Dates_Adapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The tapped date becomes the selected one and its points are shown.
        adapter.selectedPosition = position;
        // A full redraw also rebinds the row that was selected before.
        adapter.notifyDataSetChanged();
        History_Page page = (History_Page) adapter.context;
        page.dateselected(History_Page.setSelectedDate(page, adapter.dates.get(position)));
    }
}
