package unnamed;

import android.view.View;

import com.ixvevia.locate.adpt.Auth_Adapter;

/**
 * A With row's tap: reads how the user keeps that person (users/<me>/Contact/<number>) and lets
 * BlockedStatusListener open the permission dialog or offer to unblock.
 */
public class AuthItemClickListener implements View.OnClickListener {

    public final Auth_Adapter adapter;
    public final int position;

    public AuthItemClickListener(Auth_Adapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String number = Auth_Adapter.getUsers(adapter).get(position).getNumber();
        Auth_Adapter.getUsersRef(adapter).child(Auth_Adapter.getMyNumber(adapter)).child("Contact").child(number)
                .addListenerForSingleValueEvent(new BlockedStatusListener(this));
    }
}
