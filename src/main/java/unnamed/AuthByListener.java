package unnamed;

import com.google.firebase.database.DatabaseReference;
import com.ixvevia.locate.adpt.Auth_Adapter;

/**
 * Shows a By row's permission (Authenticated_By/<number>) and, for "with places", the places
 * that person shares (Authenticated_By/Places/<number>), as AuthStatusListener does for With.
 */
public class AuthByListener extends AuthStatusListener {

    public final int index;

    public AuthByListener(Auth_Adapter adapter, Auth_Adapter.AuthViewHolder holder, DatabaseReference authRef, int position, int index) {
        super(adapter, holder, authRef, position);
        this.index = index;
    }
}
