/*
 * Rebuilds the emergency contact list on every value event. If the snapshot has a value, each
 * child key becomes a user whose name comes from the phone's contacts, or is the key itself. The
 * user's Firebase profile is requested under users/<key>/profile, and the user is added to the
 * list. An empty snapshot shows the hint layout instead. In both cases the progress dialog is
 * dismissed.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixvevia.locate.data.user;
import com.ixvevia.locate.ui.Emergency_contats;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/** Listens for changes in the childrens of the user's contact list. */
public class ContactsValueListener2 implements ValueEventListener {

  public final Emergency_contats contacts;

  public ContactsValueListener2(Emergency_contats contacts) {
    this.contacts = contacts;
  }

  @Override
  public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
    // Clearing first means every event rebuilds the list from scratch, so entries from earlier
    // events do not pile up.
    Emergency_contats.getContacts(this.contacts).clear();
    try {
      if (dataSnapshot.getValue() != null) {
        // A list that was empty before shows again once it has contacts.
        this.contacts.hintLayout.setVisibility(View.GONE);
        this.contacts.mainLayout.setVisibility(View.VISIBLE);
        for (DataSnapshot d : dataSnapshot.getChildren()) {
          final user u = new user();

          // set user's details..
          this.contacts.selectedId = d.getKey();
          this.contacts.selectedName =
              this.contacts.getContactName(this.contacts.selectedId, this.contacts);
          // If getContactName returns an empty string, the raw key is used as the name, so a key
          // with no matching phone contact still shows as that key.
          if (this.contacts.selectedName.equals("")) {
            this.contacts.selectedName = this.contacts.selectedId;
          }
          u.setName(this.contacts.selectedName);
          u.setNumber(this.contacts.selectedId);

          // Both calls run once per child inside the loop, not once after it.
          this.contacts.adapter.notifyDataSetChanged();
          Emergency_contats.getProgressDialog(this.contacts).dismiss();

          // load the contact's profile from firebase...
          Emergency_contats.setEmergencyRef(
                  this.contacts,
                  Emergency_contats.getUsersRef(this.contacts)
                          .child(this.contacts.selectedId)
                          .child("profile"));
          // The profile arrives later through EmergencyProfileListener, which gets this listener
          // and u. The line below adds u without waiting for it.
          Emergency_contats.getEmergencyRef(this.contacts)
                  .addListenerForSingleValueEvent(
                          new EmergencyProfileListener(
                                  ContactsValueListener2.this, u));

          // add the contact to the list..
          Emergency_contats.getContacts(this.contacts).add(u);
        }
      } else {
        // A null value means there are no contacts, so the main layout is hidden and the hint is
        // shown.
        Emergency_contats.getProgressDialog(this.contacts).dismiss();
        this.contacts.hintLayout.setVisibility(View.VISIBLE);
        this.contacts.mainLayout.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Cancellation is ignored, and the progress dialog is not dismissed on this path.
   */
  @Override
  public void onCancelled(@NonNull DatabaseError databaseError) {}
}
