package unnamed;

import com.ixvevia.locate.adpt.Msg_Adapter;

/** Opens a received image full screen, as SentImageClickListener does. */
public class ReceivedImageClickListener extends SentImageClickListener {
    public ReceivedImageClickListener(Msg_Adapter adapter, int position) {
        super(adapter, position);
    }
}
