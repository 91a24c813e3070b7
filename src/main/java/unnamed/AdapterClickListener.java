package unnamed;

import android.view.View;

import com.ixvevia.locate.adpt.Auth_Adapter;

public class AdapterClickListener implements View.OnClickListener {
    public final Auth_Adapter adapter;
    public final int position;
    public final Auth_Adapter.AuthViewHolder authViewHolder;



    public AdapterClickListener(Auth_Adapter authAdapter , int position , Auth_Adapter.AuthViewHolder authViewHolder){
        this.adapter = authAdapter;
        this.position = position;
        this.authViewHolder = authViewHolder;
    }


    @Override
    public void onClick(View v) {
        // Each click registers a one-shot read of the tapped row's entry for me. Position and
        // holder reach AdapterValueListener through this instance.
        Auth_Adapter.getUsersRef(adapter).child(Auth_Adapter.getUsers(adapter).get(position).getNumber()).child("Contact")
                .child(Auth_Adapter.getMyNumber(adapter)).addListenerForSingleValueEvent(new AdapterValueListener(this));
    }
}
