package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.ixvevia.locate.ui.Chat_list;

/**
 * The chat list's delete icon: asks before ChatDeleteClickListener deletes the selected chats.
 * The icon hides when the dialog closes with nothing selected.
 */
public class DeleteClickListener2 implements View.OnClickListener, DialogInterface.OnDismissListener {
    public final Chat_list chatScreen;

    public DeleteClickListener2(Chat_list chatScreen) {
        this.chatScreen = chatScreen;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(chatScreen)
                .setMessage("Delete the selected chats?")
                .setPositiveButton("Delete", new ChatDeleteClickListener(this))
                .setNegativeButton("Cancel", null)
                .setOnDismissListener(this)
                .show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (Chat_list.getAdapter(chatScreen).getSelectedItems().isEmpty()) {
            Chat_list.delete.setVisibility(View.GONE);
        }
    }
}
