/*
 * Creates a group in the database on a button click, using state held on the Group_create
 * fragment. It checks the trimmed name, takes a new push key under the current user's groups node
 * and records the name there. Then, for each selected contact, it marks them invited in the
 * group's members, adds the group to their own groups and writes an invitation notification.
 * Finally it marks the creator as joined, stores the group's name, creator and image, and returns
 * to the Groups screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixvevia.locate.R;
import com.ixvevia.locate.data.ContactList;
import com.ixvevia.locate.frgm.Group_create;
import com.ixvevia.locate.ui.Groups;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;
import java.util.Map;

public class CreateGroupClickListener implements View.OnClickListener {

    public final Group_create fragment;

    public CreateGroupClickListener(Group_create fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The name is checked and stored trimmed.
        if ("".equals(Group_create.getGroupNameInput(fragment)
                .getText().toString().trim())) {
            // A blank or whitespace-only name stops here with a toast, and nothing is written.
            Toast.makeText(fragment.getContext(),
                    "Enter Group Name",
                    Toast.LENGTH_SHORT).show();
        } else {
            Group_create.setGroupName(
                    fragment,
                    Group_create.getGroupNameInput(
                            fragment
                    ).getText().toString().trim());
            // One map is reused for every write and cleared after each, so each updateChildren
            // call carries only the keys put since the last clear.
            Map<String, Object> params = new HashMap<>();
            // push().getKey() makes a unique, time-ordered key on the client without writing
            // anything; that key becomes the group id used under both users and groups.
            Group_create.setGroupKey(
                    fragment,
                    Group_create.getUserRef(
                            fragment
                    ).child("groups").push().getKey());
            Group_create.getUserRef(
                    fragment
            ).child("groups").updateChildren(params);
            params.clear();
            // Keyed by group id with the name as its value, for example {key: "Hiking"} under the
            // user's groups node.
            params.put(
                    Group_create.getGroupKey(
                            fragment
                    ),
                    Group_create.getGroupName(
                            fragment
                    ));
            Group_create.getUserRef(
                    fragment
            ).child("groups").updateChildren(params);
            params.clear();
            // Each contact's getName() value is both its member key and its user node key; with no
            // selected contacts the loop is skipped and only the creator becomes a member.
            for (int j = 0; j < Group_create.getSelectedContacts(
                    fragment
            ).size(); j++) {
                params.put(
                        ((ContactList) Group_create.getSelectedContacts(
                                fragment
                        ).get(j)).getName(), "invited");
                Group_create.getGroupsRef(
                        fragment
                ).child(Group_create.getGroupKey(
                        fragment
                )).child("members").updateChildren(params);
                params.clear();
                params.put(
                        Group_create.getGroupKey(
                                fragment
                        ),
                        Group_create.getGroupName(
                                fragment
                        ));
                Group_create.getRootRef(
                        fragment
                ).child("users").
                        child(((ContactList) Group_create.getSelectedContacts(fragment
                        ).get(j)).getName())
                        .child("groups").updateChildren(params);
                params.clear();
                params.put("msg", " invite you to join " +
                        Group_create.getGroupName(
                                fragment
                        ) + " group");
                params.put("from", Group_create.getUserPhone(
                        fragment
                ));
                params.put("groupid", Group_create.getGroupKey(
                        fragment
                ));
                params.put("type", "invitaion");
                // ServerValue.TIMESTAMP is a placeholder that the server replaces with its own
                // time on write.
                params.put("time", ServerValue.TIMESTAMP);
                // setValue replaces the whole node at users/contact/notification/creator phone, so
                // a later invite from the same creator overwrites the earlier one.
                Group_create.getRootRef(
                        fragment
                ).child("users").
                        child(((ContactList) Group_create.getSelectedContacts(fragment
                        ).get(j)).getName())
                        .child("notification").
                        child(Group_create.getUserPhone(fragment))
                        .setValue(params);
                params.clear();
            }
            // The creator is keyed by phone with the value joined; updateChildren merges this into
            // members beside the invited entries instead of replacing them.
            params.put(Group_create.getUserPhone(fragment), "joined");
            Group_create.getGroupsRef(
                    fragment
            ).child(Group_create.getGroupKey(
                    fragment
            )).child("members").updateChildren(params);
            params.clear();
            params.put("name",
                    Group_create.getGroupName(
                            fragment
                    ));
            Group_create.getGroupsRef(
                    fragment
            ).child(Group_create.getGroupKey(
                    fragment
            )).updateChildren(params);
            params.clear();
            params.put("Createdby",
                    Group_create.getUserPhone(
                            fragment
                    ));
            Group_create.getGroupsRef(
                    fragment
            ).child(Group_create.getGroupKey(
                    fragment
            )).updateChildren(params);
            params.clear();
            // Without an uploaded image, the decimal string of the account_group resource id is
            // stored in place of a URL.
            if (Group_create.getDownloadUrl(fragment) == null) {
                Group_create.setDownloadUrl(
                        fragment,
                        String.valueOf(R.drawable.account_group));
            }
            params.put("image",
                    Group_create.getDownloadUrl(
                            fragment
                    ));
            Group_create.getGroupsRef(
                    fragment
            ).child(Group_create.getGroupKey(
                    fragment
            )).updateChildren(params);
            Toast.makeText(fragment.getActivity(),
                    "Group_Created",
                    Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(fragment.getActivity(),
                    Groups.class);
            // FLAG_ACTIVITY_CLEAR_TOP finishes activities above an existing Groups activity and
            // brings it to the front, and then the host activity is finished too.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            fragment.startActivity(intent);
            fragment.getActivity().finish();
        }
    }
}
