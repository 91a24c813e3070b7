/*
 * Opens Contact_Details for the chat partner, passing the phone, the shown title and the image URL
 * as extras. partnerImageUrl is filled by ProfileValueListener3, so it can still be null if the
 * title is tapped before that listener runs.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixvevia.locate.ui.Chat_box;
import com.ixvevia.locate.ui.Contact_Details;

/** The partner's picture and name in the title bar open their profile. */
public class PicNameClickListener implements View.OnClickListener {
    public final Chat_box chatBox;

    public PicNameClickListener(Chat_box chatBox) {
        this.chatBox = chatBox;
    }

    @Override
    public void onClick(View v) {
        chatBox.startActivity(new Intent(chatBox, Contact_Details.class)
                .putExtra("user", chatBox.partnerPhone)
                .putExtra("name", Chat_box.getGroupTitle(chatBox))
                .putExtra("imageurl", chatBox.partnerImageUrl));
    }
}
