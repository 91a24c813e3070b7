package unnamed;

import com.ixvevia.locate.R;
import com.ixvevia.locate.ui.Define_locality;

/** Draws Define_locality's saved School place, as HomeListener draws Home. */
public class SchoolListener extends HomeListener {

    public SchoolListener(Define_locality screen) {
        super(screen, R.drawable.school_marker, "School");
    }
}
