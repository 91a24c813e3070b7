/*
 * Dialog button handler that saves a profile name. If the entered text is non-empty, it writes it
 * as the "name" child of the user's profile reference. An empty entry is not written and only
 * shows a short toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.ixvevia.locate.ui.MyProfile;

import java.util.HashMap;
import java.util.Map;

public class NameSaveListener implements DialogInterface.OnClickListener {
   public final NameDialogHolder wrapper;
   public final EditText nameText;

    public NameSaveListener(NameDialogHolder nameDialogHolder,EditText nameText) {
        this.wrapper=nameDialogHolder;
       this.nameText = nameText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Stored before the check, so even empty text replaces the screen's name; text of only
        // spaces has a nonzero length and is saved.
        MyProfile.setName(wrapper.profile,nameText.getText().toString());
        if(MyProfile.getName(wrapper.profile).length()!=0){
            Map<String, Object> map = new HashMap<>();
            map.put("name",MyProfile.getName(wrapper.profile));
            MyProfile.getUserProfileRef(wrapper.profile).updateChildren(map);
        }
        else{
            Toast.makeText(wrapper.profile,"Empty field didn't save",Toast.LENGTH_SHORT).show();
        }
    }
}
