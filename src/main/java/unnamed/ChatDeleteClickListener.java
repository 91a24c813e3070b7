/*
 * Handles the confirm button of a chat delete dialog by removing each selected chat from the
 * database and from the on-screen list.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.SparseBooleanArray;

import com.ixvevia.locate.ui.Chat_list;

import java.util.List;

public class ChatDeleteClickListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener2 parent;
    public ChatDeleteClickListener(DeleteClickListener2 parent)
    {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        List<Integer> selectedItemPositions = Chat_list.getAdapter(parent.chatScreen).getSelectedItems();
        // Goes from last to first so that, if positions are ascending, a removal never shifts one
        // still to be handled: with 1 and 3, index 3 goes first.
        for (int i = selectedItemPositions.size() - 1; i >= 0; i--) {
            int item  = selectedItemPositions.get(i).intValue();
            // Removes only this user's entry under the chat, keyed by phone number.
            Chat_list.getCustomRef(parent.chatScreen).child("Chats").child((String) Chat_list.getChatIds(parent.chatScreen).get(item)).child(Chat_list.getPhoneNumber(parent.chatScreen)).removeValue();
            Chat_list.getAdapter(parent.chatScreen).selectedItems = new SparseBooleanArray();
            Chat_list.getGroups(parent.chatScreen).remove(item);
            Chat_list.getAdapter(parent.chatScreen).notifyDataSetChanged();
            Chat_list.getAdapter(parent.chatScreen).notifyItemRemoved(item);
            Chat_list.getAdapter(parent.chatScreen).notifyItemChanged(item);
        }
    }
}
