package unnamed;

import android.net.Uri;

import com.ixvevia.locate.ui.Chat_box;
import com.google.android.gms.tasks.OnSuccessListener;

public class ChatImageUploadListener implements OnSuccessListener<Uri> {
    public final ChatUploadCompleteListener source;

    public ChatImageUploadListener(ChatUploadCompleteListener listener) {
        source = listener;
    }

    @Override
    public void onSuccess(Uri uri) {
        // Forwards the URI as a string, with the video URL kept by the source listener.
        Chat_box.sendVideoMessage(source.parent.outer.chatBox,uri.toString(),source.videoUrl);
    }
}
