package unnamed;

import com.ixvevia.locate.ui.Chat_box;

/** Hands the chat screen to ImageUploadListener, which writes the image message. */
public class ChatHolder {
    public final Chat_box chatBox;

    public ChatHolder(Chat_box chatBox) {
        this.chatBox = chatBox;
    }
}
