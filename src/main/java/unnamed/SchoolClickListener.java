package unnamed;

import com.ixvevia.locate.ui.Define_locality;

/**
 * On the trial status the unsubscribe panel shows instead; otherwise the map opens to define
 * School (as AreaClickListener does for the area).
 */
public class SchoolClickListener extends AreaClickListener {

    public SchoolClickListener(Define_locality define_locality, String s) {
        super(define_locality, s, "school");
    }
}
