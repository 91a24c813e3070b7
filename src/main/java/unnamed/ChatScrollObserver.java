/*
 * Scrolls the chat screen's message list toward its end each time the adapter reports newly
 * inserted items.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevia.locate.ui.Chat_box;

public class ChatScrollObserver extends RecyclerView.AdapterDataObserver {
    public final Chat_box chatBox;

    public ChatScrollObserver(Chat_box chatBox) {

        this.chatBox = chatBox;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        // The target is the item count, one past the last index; with 10 messages it asks for
        // position 10 while the last item is 9.
        Chat_box.getMessageList(chatBox).smoothScrollToPosition(Chat_box.getMessageList(chatBox).getAdapter().getItemCount());
    }
}
