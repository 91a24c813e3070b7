/*
 * Long-press handler for one chat row that toggles that row's group between selected and
 * unselected. It keeps three things in step: the adapter's selectedItems map, the row's background
 * colour and the visibility of Chat_list's shared delete button. Selection mode on the adapter is
 * switched on by every long press and is switched off again only when the last selected row is
 * cleared.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixvevia.locate.R;
import com.ixvevia.locate.adpt.Chats_Adapter;
import com.ixvevia.locate.data.group;
import com.ixvevia.locate.ui.Chat_list;

public class ChatSelectionListener implements View.OnLongClickListener {
    public final Chats_Adapter adapter;
    public final int position;
    public final Chats_Adapter.ChatViewHolder holder;

    public ChatSelectionListener(Chats_Adapter adapter, int position, Chats_Adapter.ChatViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public boolean onLongClick(View view) {
        Chats_Adapter.setSelectionActive(adapter,true);
        ((group) Chats_Adapter.getGroups(adapter).get(position)).setSelected(!((group) Chats_Adapter.getGroups(adapter).get(position)).isSelected());
        if(((group) Chats_Adapter.getGroups(adapter).get(position)).isSelected()){
            adapter.selectedItems.put(position, true);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(Chats_Adapter.getContext(adapter), R.color.select));
            // notifyDataSetChanged makes the adapter rebind its visible rows, so the other rows
            // redraw from their own state.
            adapter.notifyDataSetChanged();
            Chat_list.delete.setVisibility(View.VISIBLE);
        }else if(!((group) Chats_Adapter.getGroups(adapter).get(position)).isSelected()){
            adapter.selectedItems.delete(position);
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            adapter.notifyDataSetChanged();
            if(adapter.selectedItems.size() == 0){
                Chats_Adapter.setSelectionActive(adapter,false);
                Chat_list.delete.setVisibility(View.GONE);
            }
        }
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true;
    }
}
