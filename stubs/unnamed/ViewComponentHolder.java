// Compile-only stand-in for a class of the ad SDK (used only by the ad pieces in unnamed).
package unnamed;

import android.view.View;
import java.util.Map;

public class ViewComponentHolder {
    public com.facebook.ads.internal.view.component.a_2 component;
    public View view;
    public Map<String, String> extraData;
}
