/*
 * On a dialog click, reads a map from the owner through a_2.a, sets "is_two_step" to "true" in it,
 * and passes it back through the two-argument a.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Map;

public class TwoStepDialogListener implements DialogInterface.OnClickListener
{

    public final com.facebook.ads.internal.t.e.a_2 owner;

    public TwoStepDialogListener(com.facebook.ads.internal.t.e.a_2 host)
    {
        owner = host;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        Map map = com.facebook.ads.internal.t.e.a_2.a(owner);
        map.put("is_two_step", "true");
        com.facebook.ads.internal.t.e.a_2.a(owner, map);
    }
}
