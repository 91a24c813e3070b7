/*
 * Records each checkbox toggle into the shared checked array at the item's index, so the array
 * follows the dialog's ticks. PlacesDoneListener later rebuilds the selected list from it when
 * Done is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.ixvevia.locate.ui.ContactsPage;

import java.util.ArrayList;

/** Keeps the places dialog's checked state; PlacesDoneListener reads it. */
public class PlaceChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    public final ContactsPage page;
    public final boolean[] checked;
    public final ArrayList<String> selected;

    public PlaceChoiceListener(ContactsPage page, boolean[] checked, ArrayList<String> selected) {
        this.page = page;
        this.checked = checked;
        this.selected = selected;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        checked[which] = isChecked;
    }
}
