/*
 * On click, shows a dialog on the Chat_box activity that lists its attachmentOptions; a
 * ShareItemClickListener built around this listener handles the choice.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.ixvevia.locate.ui.Chat_box;

public class ShareDialogClickListener implements View.OnClickListener {

    public final Chat_box chatBox;

    public ShareDialogClickListener(Chat_box chatBox) {
        this.chatBox = chatBox;
    }

    @Override
    public void onClick(View v) {
        // The Chat_box itself serves as the dialog's Context.
        AlertDialog.Builder builder = new AlertDialog.Builder(chatBox);
        builder.setTitle("What do you want to share ?");
        builder.setItems(chatBox.attachmentOptions, new ShareItemClickListener(this));
        builder.show();
    }
}
