/*
 * Rebuilds the fragment's user list from a Firebase snapshot. Each child whose key starts with "+"
 * becomes a user, named after the matching contact or, when that name is empty, after the key
 * itself. AllowedUserProfileListener is then registered on that key's "profile" node and given the
 * same user object. When no child qualifies, the progress dialog is dismissed, the no-data layout
 * is shown and the main view is hidden. All shared state lives in the fragment and is reached
 * through its static accessors.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.ixvevia.locate.data.user;
import com.ixvevia.locate.frgm.Allowed_to;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Iterator;

public class AllowedToValueListener implements ValueEventListener {
    public final Allowed_to fragment;

    public AllowedToValueListener(Allowed_to fragment) {
        this.fragment = fragment;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // The list is cleared before the activity check, so a detached fragment is left with an
        // empty list.
        Allowed_to.getUsers(this.fragment).clear();
        if (this.fragment.getActivity() != null) {
            try {
                if (dataSnapshot.getValue() != null) {
                    Iterator<DataSnapshot> it = dataSnapshot.getChildren().iterator();
                    while (it.hasNext()) {
                        DataSnapshot next = it.next();
                        user user = new user();
                        // Keys without the "+" prefix are skipped and add no user.
                        if (next.getKey().startsWith("+")) {
                            Allowed_to.getProgressDialog(this.fragment).dismiss();
                            // userId and userName are fragment fields reused for each child, so
                            // after the loop they hold only the last match.
                            Allowed_to.setUserId(this.fragment, next.getKey());
                            Allowed_to.setUserName(this.fragment, this.fragment.getContactName(Allowed_to.getUserId(this.fragment), this.fragment.getActivity()));
                            if (Allowed_to.getUserName(this.fragment).equals("")) {
                                Allowed_to.setUserName(this.fragment, Allowed_to.getUserId(this.fragment));

                            }
                            user.setNumber(Allowed_to.getUserId(this.fragment));
                            user.setName(Allowed_to.getUserName(this.fragment));
                            Allowed_to.getAdapter(this.fragment).notifyDataSetChanged();
                            Allowed_to.setAuthRef(this.fragment, Allowed_to.getUsersRef(this.fragment).child(Allowed_to.getUserId(this.fragment)).child("profile"));
                            // Each listener instance holds its own user, so profile data that
                            // arrives later lands on the right entry even though authRef is
                            // overwritten for every child.
                            Allowed_to.getAuthRef(this.fragment).addListenerForSingleValueEvent(new AllowedUserProfileListener(this, user));
                            Allowed_to.getUsers(this.fragment).add(user);
                        }
                    }
                    // This is reached when children exist but none of them starts with "+".
                    if (Allowed_to.getUsers(this.fragment).size() == 0) {
                        Allowed_to.getProgressDialog(this.fragment).dismiss();
                        Allowed_to.getNoDataLayout(this.fragment).setVisibility(View.VISIBLE);
                        Allowed_to.getMainView(this.fragment).setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                // A null snapshot value takes the same empty-state path.
                Allowed_to.getProgressDialog(this.fragment).dismiss();
                Allowed_to.getNoDataLayout(this.fragment).setVisibility(View.VISIBLE);
                Allowed_to.getMainView(this.fragment).setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
    }
}
