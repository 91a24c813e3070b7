package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixvevia.locate.ui.ContactsPage;
import com.ixvevia.locate.ui.Groups;

public class CreateGroupClickListener2 implements View.OnClickListener {
    public final Groups groups;

    public CreateGroupClickListener2(Groups groups) {
        this.groups = groups;
    }

    @Override
    public void onClick(View v) {
        // The members of a new group are picked in the contacts page, in its "Create_group" mode.
        Intent intent = new Intent(groups, ContactsPage.class);
        intent.putExtra("type", "Create_group");
        groups.finish();
        groups.startActivity(intent);
    }
}
