/*
 * Dialog button handler that calls confirm() on the activity held by the GroupInviteListener,
 * whichever button index arrives.
 */
package unnamed;

import android.content.DialogInterface;

public class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final GroupInviteListener target;

    public ConfirmClickListener(GroupInviteListener target) {
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        target.activity.confirm();
    }
}
