package unnamed;

import com.ixvevia.locate.ui.Chat_box;

/** Shows how much of the upload is done, as UploadProgressListener does. */
public class BytesUploadProgressListener extends UploadProgressListener {
    public BytesUploadProgressListener(Chat_box chatBox) {
        super(chatBox);
    }
}
