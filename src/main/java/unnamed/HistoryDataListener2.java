package unnamed;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.History_Page;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class HistoryDataListener2 implements ValueEventListener {
    public final FabClickListener holder;

    public HistoryDataListener2(FabClickListener holder) {

        this.holder = holder;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {

        // Children are appended, not replaced. Index i of the partners and of the chat ids always
        // comes from the same child.
        if (snapshot.getValue() != null) {
            for (DataSnapshot data : snapshot.getChildren()) {
                // A chat's summary names the partner under user2.
                History_Page.getChatPartners(holder.page).add(data.hasChild("user2") ? data.child("user2").getValue() : data.getValue());
                History_Page.getChatIds(holder.page).add(data.getKey());
            }
        }
        // Runs even when the snapshot is empty, so the page is built from whatever the lists
        // already hold.
        holder.page.goesTo.chat(holder.page.userPhone, holder.page, History_Page.getChatPartners(holder.page), History_Page.getChatIds(holder.page), holder.page.contactDisplayName, "Location");
    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
