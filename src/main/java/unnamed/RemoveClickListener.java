package unnamed;

import android.view.View;

import com.ixvevia.locate.adpt.Emergency_Adapter;
import com.ixvevia.locate.data.user;

public class RemoveClickListener implements View.OnClickListener {

    public final Emergency_Adapter adapter;
    public final int position;

    public RemoveClickListener(Emergency_Adapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Deletes the row's number from users/<phone>/Emergency and drops it from the list. The page's
     * listener on that node then rebuilds the list from the database.
     */
    @Override
    public void onClick(View view) {
        user contact = (user) Emergency_Adapter.getUsers(adapter).remove(position);
        Emergency_Adapter.getUsersRef(adapter).child(Emergency_Adapter.getPhoneNumber(adapter))
                .child("Emergency").child(contact.getNumber()).removeValue();
        adapter.notifyDataSetChanged();
    }
}
