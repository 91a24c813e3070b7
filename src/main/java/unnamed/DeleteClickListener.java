/*
 * Opens a confirm dialog whose positive button hands over to ChatDeleteDialogListener, and
 * registers itself as the dismiss listener. On any dismissal, whether by a button or the back key,
 * it checks the message adapter's selection.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.ixvevia.locate.ui.Chat_box;

/**
 * The delete icon: asks before ChatDeleteDialogListener deletes the selected messages. The icon
 * hides when the dialog closes with nothing selected.
 */
public class DeleteClickListener implements View.OnClickListener, DialogInterface.OnDismissListener {
    public final Chat_box chatBox;

    public DeleteClickListener(Chat_box chatBox) {
        this.chatBox = chatBox;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(chatBox)
                .setMessage("Delete the selected messages?")
                .setPositiveButton("Delete", new ChatDeleteDialogListener(this))
                .setNegativeButton("Cancel", null)
                .setOnDismissListener(this)
                .show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (Chat_box.getMessageAdapter(chatBox).getSelectedItems().isEmpty()) {
            // The icon is static on Chat_box. When a selection is still left, as after Cancel, the
            // icon stays shown.
            Chat_box.delete.setVisibility(View.GONE);
        }
    }
}
