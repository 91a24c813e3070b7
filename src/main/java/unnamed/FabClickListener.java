package unnamed;

import android.view.View;

import com.ixvevia.locate.ui.History_Page;

public class FabClickListener implements View.OnClickListener {
    public final History_Page page;

    public FabClickListener(History_Page page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // The user's chats (users/<own phone>/chats, by chat id, naming the partner) let the chat
        // with this person be reused; HistoryDataListener2 then opens it.
        History_Page.getRootRef(page).child("users").child(History_Page.getOwnPhone(page)).child("chats")
                .addListenerForSingleValueEvent(new HistoryDataListener2(this));
    }
}
