/*
 * Opens the location history page for the member in one row of the members list, using the row
 * position fixed when this listener was built.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixvevia.locate.adpt.Members_adapter;
import com.ixvevia.locate.ui.History_Page;

public class HistoryClickListener2 implements View.OnClickListener {
    public final Members_adapter adapter;
    public final int position;

    public HistoryClickListener2(Members_adapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // History_Page reads the member's phone number from "user".
        Intent intent = new Intent(Members_adapter.getContext(adapter), History_Page.class);
        // The stored position is read against the adapter's contacts list as it is at tap time.
        intent.putExtra("user", Members_adapter.getContacts(adapter).get(position).getName());
        Members_adapter.getContext(adapter).startActivity(intent);
    }
}
