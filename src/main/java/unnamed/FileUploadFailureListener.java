package unnamed;

import com.ixvevia.locate.ui.Chat_box;

/** A failed upload closes the loading dialog and says so, as UploadFailureListener2 does. */
public class FileUploadFailureListener extends UploadFailureListener2 {
    public FileUploadFailureListener(Chat_box chatBox) {
        super(chatBox);
    }
}
