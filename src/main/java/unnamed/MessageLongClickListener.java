/*
 * Toggles one message's entry in the adapter's shared selectedItems map on long-press and
 * recolours that row. Selection mode and the delete icon are then set from whether any entry
 * remains. MessageClickListener calls onLongClick for ordinary taps while selection mode is on, so
 * both gestures go through this one toggle.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixvevia.locate.R;
import com.ixvevia.locate.adpt.Msg_Adapter;
import com.ixvevia.locate.ui.Chat_box;

/**
 * Long-press on a message: toggles its selection, with the row's colour, selection mode and the
 * delete icon kept in step.
 */
public class MessageLongClickListener implements View.OnLongClickListener {
    public final Msg_Adapter adapter;
    public final int position;
    public final Msg_Adapter.MsgViewHolder holder;

    public MessageLongClickListener(Msg_Adapter adapter, int position, Msg_Adapter.MsgViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.selectedItems.get(position, false)) {
            adapter.selectedItems.delete(position);
            holder.outLayout.setBackgroundColor(Color.TRANSPARENT);
        } else {
            adapter.selectedItems.put(position, true);
            holder.outLayout.setBackgroundColor(ContextCompat.getColor(Msg_Adapter.getContext(adapter), R.color.select));
        }
        // Selection mode follows the map's size: with one row selected, pressing it again leaves
        // size 0, which ends the mode and hides delete.
        boolean any = adapter.selectedItems.size() > 0;
        Msg_Adapter.setSelectionActive(adapter, any);
        Chat_box.delete.setVisibility(any ? View.VISIBLE : View.GONE);
        return true;
    }
}
