/*
 * Reads the chat at the stored position and opens Contact_Details with that chat's number, name
 * and image under "user", "name" and "imageurl", the same keys the other profile openers use.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixvevia.locate.adpt.Chats_Adapter;
import com.ixvevia.locate.data.group;
import com.ixvevia.locate.ui.Contact_Details;

/** A chat's picture opens the partner's profile. */
public class ChatAvatarClickListener implements View.OnClickListener {
    public final Chats_Adapter adapter;
    public final int position;

    public ChatAvatarClickListener(Chats_Adapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Entries are cast to group, so every item in the adapter's list must be one.
        group chat = (group) Chats_Adapter.getGroups(adapter).get(position);
        Context context = Chats_Adapter.getContext(adapter);
        context.startActivity(new Intent(context, Contact_Details.class)
                .putExtra("user", chat.getNumber())
                .putExtra("name", chat.getName())
                .putExtra("imageurl", chat.getImage()));
    }
}
