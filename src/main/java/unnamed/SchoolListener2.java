package unnamed;

import com.ixvevia.locate.ui.Maps;
import com.google.android.gms.maps.model.LatLng;

/** Maps' saved School place: its centre "lat/lng: (a,b)" and its radius, kept as its tolerance. */
public class SchoolListener2 extends OfficeListener {

    public SchoolListener2(Maps maps) {
        super(maps);
    }

    @Override
    protected void keepCenter(LatLng center) {
        maps.schoolLatLng = center;
    }

    @Override
    protected void keepTolerance(int tolerance) {
        maps.schoolTolerance = tolerance;
    }
}
