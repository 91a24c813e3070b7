/*
 * Multi-choice dialog listener that writes each check into a boolean array and a list of selected
 * indices. Both the array and the list come from the caller and are shared with it.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixvevia.locate.adpt.Auth_Adapter;

import java.util.ArrayList;

public class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    public final boolean[] checkedItems;

    public final ArrayList selectedItems;

    public final Auth_Adapter adapter;

    public MultiChoiceListener(Auth_Adapter adapter, boolean[] checkedItems, ArrayList selectedItems) {
        this.adapter = adapter;
        this.checkedItems = checkedItems;
        this.selectedItems = selectedItems;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
        if (isChecked) {
            // Checking an item sets its flag and appends its index. Checking the same index again
            // appends it a second time.
            this.checkedItems[which] = isChecked;
            this.selectedItems.add(Integer.valueOf(which));
        } else if (this.selectedItems.contains(Integer.valueOf(which))) {
            this.selectedItems.remove(Integer.valueOf(which));
        }
    }
}
