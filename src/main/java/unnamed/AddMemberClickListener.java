package unnamed;

import com.ixvevia.locate.frgm.Allowed_to;
import com.ixvevia.locate.ui.Emergency_contats;

/**
 * The empty state's add button: opens the contact picker like the fab, in the owner's mode.
 */
public class AddMemberClickListener extends AddContactClickListener {

    public AddMemberClickListener(Emergency_contats page) {
        super(page);
    }

    public AddMemberClickListener(Allowed_to fragment) {
        super(fragment);
    }
}
