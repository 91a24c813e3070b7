package unnamed;

import android.view.View;

import com.ixvevia.locate.adpt.App_contact_Adapter;
import com.ixvevia.locate.data.user;
import com.ixvevia.locate.ui.ContactsPage;

/**
 * A tap on a contact in the picker: a blocked user opens their profile to unblock, someone not on
 * the app gets the invite, anyone else goes to the picker's action for its type.
 */
public class ContactOpenClickListener implements View.OnClickListener {

    public final App_contact_Adapter adapter;
    public final String sts;
    public final user user;

    public ContactOpenClickListener(App_contact_Adapter adapter, String sts, user user) {
        this.adapter = adapter;
        this.sts = sts;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        ContactsPage page = (ContactsPage) adapter.context;
        if (sts.equals("Blocked")) {
            new UserAvatarClickListener(adapter, user).onClick(view);
        } else if (sts.equals("Invite")) {
            page.shareApp();
        } else {
            page.onClickCalled(user.getNumber(), user.getName());
        }
    }
}
