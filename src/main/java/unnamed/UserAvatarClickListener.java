/*
 * Tapping a contact's picture in App_contact_Adapter opens Contact_Details with that user's
 * number, name and image URL as the extras "user", "name" and "imageurl".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixvevia.locate.adpt.App_contact_Adapter;
import com.ixvevia.locate.data.user;
import com.ixvevia.locate.ui.Contact_Details;

/** Opens an app user's profile from their picture; a contact not on the app has none. */
public class UserAvatarClickListener implements View.OnClickListener {

    public final App_contact_Adapter adapter;
    public final user user;

    public UserAvatarClickListener(App_contact_Adapter adapter, user user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        // A status of "Invite" ends the tap with nothing started. Calling equals on the literal
        // means a null status does not throw.
        if ("Invite".equals(user.getSts())) return;
        Intent intent = new Intent(adapter.context, Contact_Details.class);
        intent.putExtra("user", user.getNumber());
        intent.putExtra("name", user.getName());
        intent.putExtra("imageurl", user.getImg());
        adapter.context.startActivity(intent);
    }
}
