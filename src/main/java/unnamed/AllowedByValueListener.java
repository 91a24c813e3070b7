/*
 * Turns each change of the user's Authenticated_By node into the fragment's list of people. The
 * list is emptied, the progress dialog closed, and one user is built for each phone-number key,
 * named from the device contacts or else by the number, before the adapter redraws. All list state
 * lives in the fragment and is reached through its static accessors, so this listener only writes
 * into it.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ixvevia.locate.data.user;
import com.ixvevia.locate.frgm.Allowed_By;

/**
 * Rebuilds the By list from users/<phone>/Authenticated_By: one row for each number that shares
 * with the user. The adapter loads each row's picture and mode itself.
 */
public class AllowedByValueListener implements ValueEventListener {

    public final Allowed_By fragment;

    public AllowedByValueListener(Allowed_By fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // The list is cleared before the activity check, so a snapshot that arrives once the
        // fragment is detached still leaves the list empty.
        Allowed_By.getUsers(fragment).clear();
        if (fragment.getActivity() == null) {
            return;
        }
        Allowed_By.getProgressDialog(fragment).dismiss();
        // Only keys starting with "+" are people; "Places" holds the places they share.
        for (DataSnapshot next : dataSnapshot.getChildren()) {
            if (!next.getKey().startsWith("+")) {
                continue;
            }
            // userId and userName are fragment fields reused for each key in turn; the row below
            // is built from them straight away.
            Allowed_By.setUserId(fragment, next.getKey());
            Allowed_By.setUserName(fragment, fragment.getContactName(next.getKey(), fragment.getActivity()));
            // An empty name means the number was not found in the contacts, so the number itself
            // is shown as the name.
            if (Allowed_By.getUserName(fragment).equals("")) {
                Allowed_By.setUserName(fragment, next.getKey());
            }
            user person = new user();
            person.setNumber(Allowed_By.getUserId(fragment));
            person.setName(Allowed_By.getUserName(fragment));
            Allowed_By.getUsers(fragment).add(person);
        }
        // Only the empty case switches the views here; a non-empty list does not set them back.
        if (Allowed_By.getUsers(fragment).isEmpty()) {
            Allowed_By.getNoDataLayout(fragment).setVisibility(View.VISIBLE);
            Allowed_By.getRecyclerView(fragment).setVisibility(View.GONE);
        }
        Allowed_By.getAdapter(fragment).notifyDataSetChanged();
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
