/*
 * A dialog button's tap handler: it hands the removal to removeplace on the maps screen held by
 * the given RemovePlaceClickListener.
 */
package unnamed;

import android.content.DialogInterface;

public class RemoveConfirmListener implements DialogInterface.OnClickListener {

    public final RemovePlaceClickListener holder;

    public RemoveConfirmListener(RemovePlaceClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.maps.removeplace();
    }
}
