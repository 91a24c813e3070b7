package unnamed;

import android.view.View;

import com.ixvevia.locate.adpt.Msg_Adapter;

/** A tap on a message toggles its selection while messages are being selected; otherwise nothing. */
public class MessageClickListener implements View.OnClickListener {
    public final Msg_Adapter adapter;
    public final int position;
    public final Msg_Adapter.MsgViewHolder holder;

    public MessageClickListener(Msg_Adapter adapter, int position, Msg_Adapter.MsgViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (Msg_Adapter.getSelectionActive(adapter)) {
            new MessageLongClickListener(adapter, position, holder).onLongClick(v);
        }
    }
}
