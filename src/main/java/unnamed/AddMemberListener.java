package unnamed;

import android.view.View;

import com.ixvevia.locate.ui.ContactsPage;

/** Shares the app's invite text through Android's chooser. */
public class AddMemberListener implements View.OnClickListener {

    public final ContactsPage page;

    public AddMemberListener(ContactsPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        page.shareApp();
    }
}
