/*
 * Dialog button handler that cancels the dialog it belongs to, whatever button index is passed,
 * which also fires the dialog's cancel listener if one is set.
 */
package unnamed;

import android.content.DialogInterface;

public class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public final com.facebook.ads.internal.w.g.a_2.a_3 dialogHolder;

    public CancelDialogClickListener(com.facebook.ads.internal.w.g.a_2.a_3 dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
