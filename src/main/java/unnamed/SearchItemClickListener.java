/*
 * Tapping a search-history row reopens Search_result from the adapter's context, with the row's
 * History title as the "number" extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixvevia.locate.adpt.Search_Adapter;
import com.ixvevia.locate.data.History;
import com.ixvevia.locate.ui.Search_result;

public class SearchItemClickListener implements View.OnClickListener {
    public final Search_Adapter adapter;
    /**
     * The history entry for this row; only its title is read, at tap time.
     */
    public final History history;

    public SearchItemClickListener(Search_Adapter adapter, History history) {
        this.adapter = adapter;
        this.history = history;
    }

    @Override
    public void onClick(View view) {
        // Searches the tapped number again.
        Context context = Search_Adapter.getContext(adapter);
        context.startActivity(new Intent(context, Search_result.class).putExtra("number", history.getTitle()));
    }
}
