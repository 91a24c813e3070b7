package unnamed;

import com.ixvevia.locate.adpt.Msg_Adapter;

/** Plays a received video, as VideoClickListener does. */
public class ReceivedVideoClickListener extends VideoClickListener {
    public ReceivedVideoClickListener(Msg_Adapter adapter) {
        super(adapter);
    }
}
