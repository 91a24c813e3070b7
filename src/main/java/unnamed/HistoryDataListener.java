/*
 * Fills the history page's date list from the children of one snapshot, refreshes the date
 * adapter, and then opens the last of those dates.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.History_Page;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class HistoryDataListener implements ValueEventListener {
    public final History_Page page;

    public HistoryDataListener(History_Page page) {
        this.page = page;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // One entry per date key (yyyy-MM-dd, in key order); the last date's points are shown.
        for (DataSnapshot date : snapshot.getChildren()) {
            page.dates.add(date.getKey());
        }
        page.dateAdapter.notifyDataSetChanged();
        if (!page.dates.isEmpty()) {
            // The value setSelectedDate returns is what dateselected gets, so the stored choice
            // and the shown day agree; with no dates nothing is selected.
            page.dateselected(History_Page.setSelectedDate(page, page.dates.get(page.dates.size() - 1)));
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
