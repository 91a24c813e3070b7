package unnamed;

import com.ixvevia.locate.adpt.Msg_Adapter;

/** Opens the place of a received location message, as SentLocationClickListener does. */
public class ReceivedLocationClickListener extends SentLocationClickListener {
    public ReceivedLocationClickListener(Msg_Adapter adapter, int position) {
        super(adapter, position);
    }
}
