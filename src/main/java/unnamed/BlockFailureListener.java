package unnamed;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ixvevia.locate.ui.Contact_Details;
import com.google.android.gms.tasks.OnFailureListener;

/** A failed block or unblock write closes the progress dialog and says so. */
public class BlockFailureListener implements OnFailureListener {
    public final Contact_Details details;

    public BlockFailureListener(Contact_Details details) {
        this.details = details;
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        Contact_Details.getProgressDialog(details).dismiss();
        Toast.makeText(details, "Failed , Please try again", Toast.LENGTH_LONG).show();
    }
}
