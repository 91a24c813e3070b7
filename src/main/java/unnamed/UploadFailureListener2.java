/*
 * When an upload fails, dismisses the chat screen's loading dialog and shows a long toast asking
 * the user to try again. The exception itself is not inspected.
 */
package unnamed;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.Chat_box;
import com.google.android.gms.tasks.OnFailureListener;

/** Called if an error occurs during upload. */
public class UploadFailureListener2 implements OnFailureListener {
  public final Chat_box chatBox;

  public UploadFailureListener2(Chat_box chatBox) {
    this.chatBox = chatBox;
  }

  @Override
  public void onFailure(@NonNull Exception exception) {
    Chat_box.getLoadingDialog(this.chatBox).dismiss();
    Toast.makeText(
            this.chatBox.getApplicationContext(),
            "Uploading Failed , Please try again",
            Toast.LENGTH_LONG)
        .show();
  }
}
