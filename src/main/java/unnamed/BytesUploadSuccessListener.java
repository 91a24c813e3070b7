package unnamed;

import com.ixvevia.locate.ui.Chat_box;

/** A camera picture is stored: sent as an image message, as a picked one is. */
public class BytesUploadSuccessListener extends UploadSuccessListener2 {
    public BytesUploadSuccessListener(Chat_box chatBox) {
        super(chatBox);
    }
}
