package unnamed;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.History_Page;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * The chosen day's points (<epoch ms> -> "lat/lng: (a,b)", in time order): a dot for each place
 * moved to, and a red marker titled with the time at the last one.
 */
public class DateSelectedListener implements ValueEventListener {
    public final History_Page page;

    public DateSelectedListener(History_Page page) {
        this.page = page;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        History_Page.getMap(page).clear();
        // filterValue holds the last point drawn, so repeats of one position draw once.
        History_Page.setFilterValue(page, "0");
        String lastTime = null;
        for (DataSnapshot point : snapshot.getChildren()) {
            String location = String.valueOf(point.getValue());
            lastTime = point.getKey();
            if (!location.equals(History_Page.getFilterValue(page))) {
                page.placeMarkerAndFocus(History_Page.setFilterValue(page, location), "0");
            }
        }
        if (lastTime != null) {
            page.placeMarkerAndFocus(History_Page.getFilterValue(page), page.calculatetime(Long.parseLong(lastTime)));
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
