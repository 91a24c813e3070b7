package unnamed;

import com.ixvevia.locate.ui.Chat_box;

/** A failed upload closes the loading dialog and says so, as UploadFailureListener2 does. */
public class BytesUploadFailureListener extends UploadFailureListener2 {
    public BytesUploadFailureListener(Chat_box chatBox) {
        super(chatBox);
    }
}
