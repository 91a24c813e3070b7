/*
 * On an event, reads an Integer tag from the view and passes it to d().a on what b.a returns for
 * that view.
 */
package unnamed;

public class ViewActionClickHandler extends com.facebook.ads.internal.view.i.b.d
{
    public final com.facebook.ads.internal.view.component.a.a.b view;

    public ViewActionClickHandler(com.facebook.ads.internal.view.component.a.a.b adView)
    {
        view = adView;
    }

    @Override
    public void a(com.facebook.ads.internal.view.i.b.c event)
    {
        // A tag that is not an Integer throws ClassCastException; a missing tag passes null.
        Integer action = (Integer) view.getTag(-1593835536);
        com.facebook.ads.internal.view.component.a.a.b.a(view).d().a(action);
    }
}
