package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixvevia.locate.adpt.Chats_Adapter;
import com.ixvevia.locate.data.group;
import com.ixvevia.locate.ui.Chat_box;

/**
 * A tap on a chat: while chats are being selected it toggles this one, as a long press does;
 * otherwise it opens the conversation, and the list closes (Chat_box's back reopens it).
 */
public class ChatClickListener implements View.OnClickListener {
    public final Chats_Adapter adapter;
    public final int position;
    public final Chats_Adapter.ChatViewHolder holder;

    public ChatClickListener(Chats_Adapter adapter, int position, Chats_Adapter.ChatViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectionActive) {
            new ChatSelectionListener(adapter, position, holder).onLongClick(v);
            return;
        }
        group chat = (group) Chats_Adapter.getGroups(adapter).get(position);
        Context context = Chats_Adapter.getContext(adapter);
        context.startActivity(new Intent(context, Chat_box.class)
                .putExtra("group_id", adapter.chatIds.get(position))
                .putExtra("group_name", chat.getName())
                .putExtra("number", chat.getNumber())
                .putExtra("from", "Chat_list")
                .putExtra("status", "running"));
        ((Activity) context).finish();
    }
}
