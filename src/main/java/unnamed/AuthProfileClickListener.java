/*
 * Opens Contact_Details for one row's person, passing their number, name and picture URL under the
 * keys "user", "name" and "imageurl". The position is fixed when the listener is made, and the
 * person is read at that index when the tap happens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixvevia.locate.adpt.Auth_Adapter;
import com.ixvevia.locate.data.user;
import com.ixvevia.locate.ui.Contact_Details;

/** A row's picture opens that person's details, with the extras Contact_Details reads. */
public class AuthProfileClickListener implements View.OnClickListener {

    public final Auth_Adapter adapter;
    public final int position;

    public AuthProfileClickListener(Auth_Adapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        user person = Auth_Adapter.getUsers(adapter).get(position);
        Intent intent = new Intent(Auth_Adapter.getContext(adapter), Contact_Details.class);
        intent.putExtra("user", person.getNumber());
        intent.putExtra("name", person.getName());
        intent.putExtra("imageurl", person.getImg());
        Auth_Adapter.getContext(adapter).startActivity(intent);
    }
}
