/*
 * Handles a group snapshot: an invited current user gets an accept, later or reject dialog;
 * otherwise tracking is switched on, and when tracking every joined member other than the user is
 * added to the activity's contacts, which then either start location refresh or bring up the
 * no-members view.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.ixvevia.locate.data.ContactList;
import com.ixvevia.locate.ui.Grp_location;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class GroupInviteListener implements ValueEventListener
{
    public final Grp_location activity;
    public GroupInviteListener(Grp_location grp_location)
    {
        activity = grp_location;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot)
    {
        // String.valueOf turns a missing member entry into "null", so only an exact "invited"
        // value opens the dialog.
        if (String.valueOf(dataSnapshot.child("members")
                .child(activity.userPhone).getValue())
                .equals("invited"))
        {
            activity.creatorPhone = String.valueOf(dataSnapshot.child("Createdby").getValue());
            String contactName = activity.getContactName(activity.creatorPhone, activity);
            // Falls back to the creator's phone number when no contact name is found.
            if (contactName.equals("")) {
                contactName = activity.creatorPhone;
            }
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setTitle(contactName + " invites you.")
                    .setMessage("Do you want to join this group?")
                    .setPositiveButton("Accept", new GroupAcceptClickListener(this))
                    .setNeutralButton("Later", new ConfirmClickListener(this))
                    .setNegativeButton("Reject", new GroupLeaveClickListener(this))
                    .show();
        }
        else
        {
            activity.isTracking = true;
        }

        // This method sets isTracking only in the else branch, so after the invite dialog is shown
        // members load here only if it was already true.
        if (activity.isTracking)
        {
            for (DataSnapshot uid : dataSnapshot.child("members").getChildren())
            {
                // memberPhone is overwritten for every child, including children that are not
                // added.
                activity.memberPhone = uid.getKey();
                if (String.valueOf(uid.getValue()).equals("joined"))
                {
                    if (!activity.memberPhone.equals(activity.userPhone))
                    {
                        // The second argument is always "joined" here because of the check above.
                        activity.contacts.add(new ContactList(activity.memberPhone, (String) uid.getValue()));
                    }
                }
            }
            // For example members {me: joined, A: joined, B: invited} adds only A, so the list is
            // not empty and location refresh starts.
            if (activity.contacts.size() != 0)
            {

                activity.startLocationRefresh(activity.contacts);
                activity.noMembersView.setVisibility(View.GONE);
            } else
                {
                activity.historyButton.setVisibility(View.GONE);
                activity.noMembersView.setVisibility(View.VISIBLE);
                }
            }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {}
}
