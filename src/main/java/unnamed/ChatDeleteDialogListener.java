/*
 * On confirming the delete dialog, removes every selected chat message from the local list, the
 * adapter and the database, then clears the adapter's selection.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.SparseBooleanArray;

import com.ixvevia.locate.ui.Chat_box;
import com.google.firebase.database.DatabaseReference;

import java.util.List;

public class ChatDeleteDialogListener implements DialogInterface.OnClickListener
{
    public final DeleteClickListener holder;

    public ChatDeleteDialogListener(DeleteClickListener holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The positions are read once here, so replacing selectedItems inside the loop does not
        // change which positions are handled.
        List<Integer> selectedItemPositions = Chat_box.getMessageAdapter(holder.chatBox).getSelectedItems();
        // Walk backwards so removing an item does not shift the positions still to be removed
        for (int i = selectedItemPositions.size() - 1; i >= 0; i--)
        {
            try
            {
                // intValue() makes this call List.remove(int), which drops by position rather than
                // searching for an equal Integer object.
                Chat_box.getMessages(holder.chatBox).remove(selectedItemPositions.get(i).intValue());
                Chat_box.getMessageAdapter(holder.chatBox).notifyItemRemoved(selectedItemPositions.get(i).intValue());
                Chat_box.getMessageAdapter(holder.chatBox).notifyDataSetChanged();

                DatabaseReference chatRef = Chat_box.getMessagesRef(holder.chatBox);
                // The database child is found through the key at the same position in the key
                // list, which this method does not change.
                chatRef.child(Chat_box.getMessageKeys(holder.chatBox).get(selectedItemPositions.get(i).intValue())).removeValue();
                Chat_box.getMessageAdapter(holder.chatBox).notifyDataSetChanged();

                Chat_box.getMessageAdapter(holder.chatBox).selectedItems = new SparseBooleanArray();
            }
            catch (IndexOutOfBoundsException e)
            {
                // An out-of-range position is printed and skipped, and the loop goes on with the
                // remaining positions.
                e.printStackTrace();
            }
        }
    }
}
