/*
 * On click, opens ContactsPage with the extra type set to Create_group and finishes the Groups
 * screen; finish() is called before startActivity, both on the same Groups instance.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixvevia.locate.ui.ContactsPage;
import com.ixvevia.locate.ui.Groups;

public class CreateGroupClickListener3 implements View.OnClickListener {

    public final Groups groups;

    public CreateGroupClickListener3(Groups groups) {
        this.groups = groups;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(groups, ContactsPage.class);
        intent.putExtra("type", "Create_group");
        groups.finish();
        groups.startActivity(intent);
    }
}
