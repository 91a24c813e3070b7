/*
 * Dialog button handler: when a_2.b(holder.component) is non-null, it passes the holder's view and
 * extra data to that object's k method.
 */
package unnamed;

import android.content.DialogInterface;

public class ComponentClickListener implements DialogInterface.OnClickListener {
    public final ViewComponentHolder holder;

    public ComponentClickListener(ViewComponentHolder componentHolder) {
        super();
        this.holder = componentHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int n) {
        // The button index n is ignored, so every button of the dialog makes the same call.
        if (com.facebook.ads.internal.view.component.a_2.b(this.holder.component) != null) {
            com.facebook.ads.internal.s.c clicked = com.facebook.ads.internal.view.component.a_2.b(this.holder.component);
            clicked.k(this.holder.view, this.holder.extraData);
        }
    }
}
