/*
 * On click, shows a confirmation dialog on the search screen that cannot be cancelled by tapping
 * outside it. Only "Yes" hands off to ClearHistoryPositiveListener, which receives this listener,
 * while "Cancel" just closes the dialog.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixvevia.locate.ui.Search_number;

public class ClearHistoryClickListener implements View.OnClickListener {
    public final Search_number searchScreen;

    public ClearHistoryClickListener(Search_number searchScreen) {

        this.searchScreen = searchScreen;
    }

    @Override
    public void onClick(View view) {

        new AlertDialog.Builder(searchScreen).setCancelable(false).setMessage("You want to clear search history?").setPositiveButton("Yes", new ClearHistoryPositiveListener(this)).setNegativeButton("Cancel", null).show();
    }
}
