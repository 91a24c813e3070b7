package unnamed;

import android.content.DialogInterface;

public class ClearHistoryPositiveListener implements DialogInterface.OnClickListener {
    public final ClearHistoryClickListener owner;

    public ClearHistoryPositiveListener(ClearHistoryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // "Yes": the whole search history goes, on the device and on the screen.
        owner.searchScreen.histories.clear();
        owner.searchScreen.saveHistory();
    }
}
