package unnamed;

import android.view.View;

import com.ixvevia.locate.adpt.App_contact_Adapter;
import com.ixvevia.locate.data.user;
import com.ixvevia.locate.ui.ContactsPage;

/** Picks or unpicks a contact for a new group; someone not on the app gets the invite instead. */
public class ContactToggleClickListener implements View.OnClickListener {

    public final App_contact_Adapter adapter;
    public final int position;
    public final App_contact_Adapter.ContactViewHolder holder;

    public ContactToggleClickListener(App_contact_Adapter adapter, int position, App_contact_Adapter.ContactViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        user contact = adapter.users.get(position);
        if ("Invite".equals(contact.getSts())) {
            ((ContactsPage) adapter.context).shareApp();
            return;
        }
        // Unpicking keeps the entry as false, which getSelectedItems leaves out.
        boolean picked = !adapter.selectionMap.get(position);
        adapter.selectionMap.put(position, picked);
        contact.setSelected(picked);
        adapter.selectionActive = true;
        adapter.notifyItemChanged(position);
    }
}
