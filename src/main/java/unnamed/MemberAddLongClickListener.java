package unnamed;

import android.view.View;

import com.ixvevia.locate.adpt.App_contact_Adapter;
import com.ixvevia.locate.data.user;

/** A long press picks or unpicks, as a tap does. */
public class MemberAddLongClickListener implements View.OnLongClickListener {

    public final App_contact_Adapter adapter;
    public final user user;
    public final int free;
    public final int position;
    public final App_contact_Adapter.ContactViewHolder holder;

    public MemberAddLongClickListener(App_contact_Adapter adapter, user user, int free, int position, App_contact_Adapter.ContactViewHolder holder) {
        this.adapter = adapter;
        this.user = user;
        this.free = free;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        new MemberAddClickListener(adapter, user, free, position, holder).onClick(view);
        return true;
    }
}
