package unnamed;

import com.ixvevia.locate.ui.Define_locality;

/**
 * On the trial status the unsubscribe panel shows instead; otherwise the map opens to define
 * Home (as AreaClickListener does for the area).
 */
public class HomeClickListener extends AreaClickListener {

    public HomeClickListener(Define_locality define_locality, String s) {
        super(define_locality, s, "home");
    }
}
