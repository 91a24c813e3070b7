/*
 * Sends a long press on a contact row through a new ContactToggleClickListener with the same
 * adapter, position and holder, so both gestures share one toggle path.
 */
package unnamed;

import android.view.View;

import com.ixvevia.locate.adpt.App_contact_Adapter;

/** A long press picks or unpicks, as a tap does. */
public class ContactToggleLongClickListener implements View.OnLongClickListener {

    public final App_contact_Adapter adapter;
    public final int position;
    public final App_contact_Adapter.ContactViewHolder holder;

    public ContactToggleLongClickListener(App_contact_Adapter adapter, int position, App_contact_Adapter.ContactViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        new ContactToggleClickListener(adapter, position, holder).onClick(view);
        // Returning true consumes the long press, so the row's tap listener does not also fire and
        // undo the pick.
        return true;
    }
}
