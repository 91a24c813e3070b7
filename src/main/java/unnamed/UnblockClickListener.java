package unnamed;

import android.content.DialogInterface;

import com.ixvevia.locate.ui.Chat_box;
import com.ixvevia.locate.ui.Contact_Details;

/**
 * "Unblock" in a dialog: keeps the other person under the user's Contact node with an empty
 * value again (users/<me>/Contact/<number> = ""): for a With row (BlockedStatusListener) through
 * ContactRemoveClickListener, for a chat (SendClickListener), for a contact's profile through
 * ContactRemoveTask.
 */
public class UnblockClickListener implements DialogInterface.OnClickListener {

    public final BlockedStatusListener statusListener;
    public final SendClickListener sendListener;
    public final Contact_Details details;

    public UnblockClickListener(BlockedStatusListener statusListener) {
        this(statusListener, null, null);
    }

    public UnblockClickListener(SendClickListener sendListener) {
        this(null, sendListener, null);
    }

    public UnblockClickListener(Contact_Details details) {
        this(null, null, details);
    }

    private UnblockClickListener(BlockedStatusListener statusListener, SendClickListener sendListener, Contact_Details details) {
        this.statusListener = statusListener;
        this.sendListener = sendListener;
        this.details = details;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (details != null) {
            Contact_Details.getProgressDialog(details).show();
            new ContactRemoveTask(this).run();
        } else if (sendListener != null) {
            Chat_box chatBox = sendListener.chatBox;
            Chat_box.getDatabaseRef(chatBox).child("users").child(Chat_box.getCurrentUserPhone(chatBox))
                    .child("Contact").child(chatBox.partnerPhone).setValue("");
        } else {
            new ContactRemoveClickListener(statusListener).onClick(dialog, which);
        }
    }
}
