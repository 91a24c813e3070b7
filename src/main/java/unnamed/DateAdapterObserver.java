package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevia.locate.ui.History_Page;

public class DateAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final History_Page page;
    public final RecyclerView dateList;

    public DateAdapterObserver(History_Page page, RecyclerView dateList) {
        this.page = page;
        this.dateList = dateList;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // Each time the dates are filled, the list scrolls to the newest one.
        if (dateList.getAdapter().getItemCount() > 0) {
            dateList.smoothScrollToPosition(dateList.getAdapter().getItemCount() - 1);
        }
    }
}
